/*
 * Tests OrderDetailsActivity, opened directly with an order id and the extras that show its
 * bill-of-lading or remittance button. The first test checks the cost the server sent and the
 * share of the printed PDF. remittanceForm places an order and opens the remittance fragment in
 * fl_container. The two remittance tests answer its gallery or camera request with a small image
 * and wait for the order's _remittance list on the server to fill.
 */
package com.driver.baarnet.ui.order

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The driver's order shows its costs from the server; print shares the server's PDF. */
@RunWith(AppTestRunner::class)
class OrderDetailsTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun showsCostsAndSharesThePrintedPdf() {
        Phone.signIn("09121800001")
        // A cost of 420000 must appear on screen formatted as 420,000.
        val order = Orders.place(mapOf("driver" to "09121800001", "cost" to 420000L))
        val details = Phone.launch(Intent(Phone.app, OrderDetailsActivity::class.java)
            .putExtra("current_order_id", order["id"].toString()).putExtra("show_bill_of_lading_button", true))
        assertTrue(Phone.waitFor { Phone.texts(details).any { it.contains("420,000") } })
        details.findViewById<android.view.View>(R.id.btn_send_bill_of_lading).performClick()
        // The PDF is fetched asynchronously, so the share starts only later.
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        // The started activity wraps the share in EXTRA_INTENT, as a chooser does; the share
        // itself is read from there.
        val share = shadowOf(Phone.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        val pdf = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The stream's authority must be the package name plus .provider, so the PDF is served
        // through the app's own provider.
        assertEquals("${Phone.app.packageName}.provider", pdf.authority)
    }

    /** A fresh order's details with the remittance form open. */
    private fun remittanceForm(mobile: String): Triple<Map<String, Any?>, FragmentActivity, View> {
        Phone.signIn(mobile)
        val order = Orders.place(mapOf("driver" to mobile))
        val details = Phone.launch(Intent(Phone.app, OrderDetailsActivity::class.java)
            .putExtra("current_order_id", order["id"].toString()).putExtra("show_upload_remittance_button", true)) as FragmentActivity
        details.findViewById<View>(R.id.btn_send_remittance).performClick()
        Phone.settle()
        // The form is the fragment in fl_container; the !! fails if the button did not add it.
        return Triple(order, details, details.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView())
    }

    @Test
    fun theRemittancePhotoFromTheGalleryIsUploaded() {
        val (order, details, remittance) = remittanceForm("09121800002")
        remittance.findViewById<View>(R.id.ll_gallery).performClick()
        // The image is written before the result is delivered, so the app can read it as soon as
        // it gets the uri.
        val photo = File(Phone.app.cacheDir, "remittance.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(details).nextStartedActivityForResult
        // The gallery answer passes the file uri as the result's data.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Phone.settle()
        remittance.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(Phone.waitFor { (Phone.server.order(order["id"])["_remittance"] as List<*>).isNotEmpty() })
    }

    @Test
    fun theRemittancePhotoFromTheCameraIsUploaded() {
        val (order, details, remittance) = remittanceForm("09121900003")
        remittance.findViewById<View>(R.id.ll_camera).performClick()
        val camera = shadowOf(details).nextStartedActivityForResult
        // The camera button must ask for ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The app chooses where the shot goes; the JPEG is written to that uri.
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        Phone.app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // An empty result intent, because the camera writes to the output the app gave it.
        shadowOf(details).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // Settling first lets the result be processed before confirm is tapped.
        Phone.settle()
        remittance.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(Phone.waitFor { (Phone.server.order(order["id"])["_remittance"] as List<*>).isNotEmpty() })
    }
}
