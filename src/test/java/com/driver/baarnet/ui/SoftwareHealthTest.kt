/*
 * Opens the software health dialog from the drawer and checks its rows, the help that a row opens
 * and the test push round trip. health() stores an fcm_token on the driver's server record, taps
 * the menu item and finds the dialog by its tag. In the first test, the push the server records is
 * turned into a RemoteMessage and handed straight to the messaging service, as Firebase would
 * deliver it. In the second test nothing is delivered, and the dialog must report the error.
 */
package com.driver.baarnet.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.services.MyFirebaseMessagingService
import com.driver.baarnet.ui.Drawer.click
import com.driver.baarnet.ui.Drawer.tap
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows

/** Software health shows each check, opens a row's help and runs the test push round trip. */
@RunWith(AppTestRunner::class)
class SoftwareHealthTest {
    @Before
    fun setUp() = Phone.setUp()

    private fun health(mobile: String): Fragment {
        val main = Drawer.open(mobile)
        // The token is "phone-" followed by the mobile, so the push's "to" field can be matched to
        // this driver.
        Phone.server.driver(mobile)!!["fcm_token"] = "phone-$mobile"
        main.tap(R.id.software_health)
        return main.supportFragmentManager.findFragmentByTag("SOFTWARE_HEALTH_DIALOG_FRAGMENT")!!
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun checksShowAndTheTestPushComesBack() {
        val health = health("09120001501")
        // Each row has its label, and Firebase runs on the app's own config.
        val labels = listOf(R.string.internet, R.string.location_permission, R.string.gps, R.string.battery_optimizer, R.string.overlay,
            R.string.storage_permission, R.string.microphone_permission, R.string.notification, R.string.fcm_token, R.string.google_service)
        // The texts are read from the host activity, which holds the dialog's views.
        assertTrue(Phone.texts(health.requireActivity()).containsAll(labels.map { Phone.app.getString(it) }))
        // Firebase's application id must equal the app's google_app_id resource.
        assertEquals(Phone.app.getString(R.string.google_app_id), FirebaseApp.getInstance().options.applicationId)
        // In this setup location is expected to read as active and GPS as on.
        assertEquals(Phone.app.getString(R.string.active), health.text(R.id.tv_location))
        assertEquals(Phone.app.getString(R.string.on), health.text(R.id.tv_gps))
        health.click(R.id.rl_location)
        assertTrue(Phone.texts(health.requireActivity()).contains(Phone.app.getString(R.string.location_permission_helper)))
        // The Play services help opens the store from its "check" button.
        health.click(R.id.rl_google_service)
        (health.parentFragmentManager.findFragmentByTag("MESSAGE_DIALOG_FRAGMENT") as Fragment).click(R.id.btn_confirm)
        // Confirming the Play services help starts a view of the store page for Play services.
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.gms",
            Shadows.shadowOf(Phone.app).nextStartedActivity?.dataString)

        health.requireView().findViewById<android.view.View>(R.id.btn_receive_test_order).performClick()
        // The server records the push for this mobile; the last matching one is taken in case
        // there are several.
        assertTrue(Phone.waitFor { Phone.server.pushes().any { it["mobile"] == "09120001501" } })
        val push = Phone.server.pushes().last { it["mobile"] == "09120001501" }
        assertEquals("phone-09120001501", push["to"])
        @Suppress("UNCHECKED_CAST")
        val message = RemoteMessage.Builder(push["to"].toString()).setData(push["data"] as Map<String, String>).build()
        // The service is built by Robolectric and receives the message directly, after which the
        // dialog shows success.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        assertTrue(Phone.waitFor { health.text(R.id.tv_test_order_status) == Phone.app.getString(R.string.receive_test_order_success) })
    }

    @Test
    fun aMissingPushReportsTheError() {
        val health = health("09120001502")
        health.requireView().findViewById<android.view.View>(R.id.btn_receive_test_order).performClick()
        // The wait is raised to 12000 because no push is delivered, and the error text appears
        // only once the dialog stops waiting.
        assertTrue(Phone.waitFor(12000) { health.text(R.id.tv_test_order_status) == Phone.app.getString(R.string.receive_test_order_error) })
    }
}
