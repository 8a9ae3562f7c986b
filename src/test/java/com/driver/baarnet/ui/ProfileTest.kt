/*
 * Signs in a named driver, seeds a vehicle type and a finished, rated order on the fake server,
 * opens the profile from the drawer and checks the name, mobile, vehicle and rating it shows. It
 * then logs out through the confirm dialog and checks four results: the server got the logout
 * call, the stored token is emptied, the log-in screen comes next and the location service is
 * stopped.
 */
package com.driver.baarnet.ui

import android.widget.RatingBar
import backend.BackendServer
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.services.LocationService
import com.driver.baarnet.ui.Drawer.click
import com.driver.baarnet.ui.Drawer.screen
import com.driver.baarnet.ui.Drawer.tap
import com.driver.baarnet.ui.auth.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.TokenStore

/** The profile shows the driver from the server; log out asks, tells the server and returns to log in. */
@RunWith(AppTestRunner::class)
class ProfileTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun showsTheDriverAndLogsOut() {
        val mobile = "09120000701"
        Phone.signIn(mobile, "Reza Driver")
        Phone.server.driver(mobile)!!["vehicle_type"] = "Pickup"
        // The rating bar is expected to show 4, the rate of this single DONE order.
        Phone.server.addOrder(mapOf("driver" to mobile, "status" to BackendServer.DONE, "rate" to 4))
        val main = Drawer.open(mobile)
        main.tap(R.id.profile_fragment)
        val profile = main.screen()!!
        assertTrue(Phone.waitFor { Phone.texts(main).containsAll(listOf("Reza Driver", mobile, "Pickup")) })
        assertEquals(4f, profile.requireView().findViewById<RatingBar>(R.id.ratingbar).rating)

        // Called before the logout tap; the last assertion expects the location service to be the
        // next stopped service.
        Phone.runningServices(LocationService::class.java)
        profile.click(R.id.btn_logout)
        // The confirm button lives in the latest dialog; clicking it and then settling runs the
        // logout.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        Phone.settle()
        assertTrue(Phone.server.lastRequest("api/v1/delivery/logout") != null)
        assertTrue(Phone.waitFor { TokenStore.getToken().isNullOrEmpty() })
        assertEquals(LoginActivity::class.java, Phone.nextScreen()?.javaClass)
        assertEquals(LocationService::class.java.name, shadowOf(Phone.app).nextStoppedService?.component?.className)
    }
}
