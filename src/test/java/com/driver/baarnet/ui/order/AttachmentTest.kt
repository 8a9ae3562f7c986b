/*
 * Tests photo and voice-note attachments at a step of an order in progress. attachments resumes an
 * order at LOADING_DONE through Orders.resume and opens the attachment panel. addPhoto goes
 * through the upload sheet and answers its camera or gallery request with a small PNG, and media
 * reads the order's _media list back from the server. Uploads run asynchronously, so every check
 * waits with Phone.waitFor. setUp runs Orders.lockPhone after Phone.setUp before each test.
 */
package com.driver.baarnet.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import enums.DriverStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Attachments: a photo or voice note taken at a step of the order in progress reaches the server. */
@RunWith(AppTestRunner::class)
class AttachmentTest {
    @Before
    fun setUp() {
        Phone.setUp()
        Orders.lockPhone()
    }

    /** The order in progress at LOADING_DONE, resumed from the start, with its attachments open. */
    private fun attachments(mobile: String): Pair<Map<String, Any?>, OrderProcessingActivity> {
        // latest_status puts the order at LOADING_DONE, so uploads are expected to be tagged with
        // that step.
        val (order, processing) = Orders.resume(mobile, mapOf("latest_status" to DriverStatus.LOADING_DONE.value))
        processing.findViewById<View>(R.id.iv_attachment).performClick()
        Phone.settle()
        return order to processing
    }

    @Suppress("UNCHECKED_CAST")
    private fun media(order: Map<String, Any?>) = Phone.server.order(order["id"])["_media"] as List<Map<String, Any?>>

    /**
     * The !! fails the test when no fragment has the tag; requireView fails when the fragment has
     * no view yet.
     */
    private fun dialog(activity: FragmentActivity, tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** Adds a picture: the sheet's camera row and a shot taken, or its gallery row and a photo chosen. */
    private fun addPhoto(processing: OrderProcessingActivity, fromCamera: Boolean) {
        processing.findViewById<View>(R.id.btn_add_picture).performClick()
        Phone.settle()
        dialog(processing, "UPLOAD_IMAGE_DIALOG_FRAGMENT").findViewById<View>(if (fromCamera) R.id.ll_camera else R.id.ll_gallery).performClick()
        // The sheet must have started an activity for result; its intent is the request the test
        // answers.
        val asked = shadowOf(processing).nextStartedActivityForResult.intent
        // A camera request carries EXTRA_OUTPUT, the place to write the shot. For the gallery it
        // is null, and a cache file is used instead.
        val shot = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val photo = if (fromCamera) shot!! else Uri.fromFile(File(Phone.app.cacheDir, "load.png"))
        // Writes a 20x20 PNG to the chosen uri, so the upload has real image bytes to read.
        Phone.app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The camera result carries no data, because the app already holds the output uri; the
        // gallery result passes the file uri as data.
        shadowOf(processing).receiveResult(asked, Activity.RESULT_OK, Intent().setData(photo.takeIf { !fromCamera }))
    }

    @Test
    fun photosFromTheCameraAndTheGalleryAreUploadedAtTheCurrentStep() {
        val (order, processing) = attachments("09121800011")
        addPhoto(processing, fromCamera = true)
        // Counts of 1 and then 2 show that each photo became its own upload.
        assertTrue(Phone.waitFor { media(order).size == 1 })
        addPhoto(processing, fromCamera = false)
        assertTrue(Phone.waitFor { media(order).size == 2 })
        media(order).forEach {
            assertTrue(it["mime_type"].toString().startsWith("image/"))
            // Every item's step property must be the LOADING_DONE value as a string.
            assertEquals(DriverStatus.LOADING_DONE.value.toString(), (it["custom_properties"] as Map<*, *>)["step"])
        }
    }

    @Test
    fun aRecordedVoiceNoteIsUploaded() {
        val (order, processing) = attachments("09121800012")
        // Granting the permission before the tap keeps a permission prompt from standing between
        // the button and the recorder.
        shadowOf(Phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        processing.findViewById<View>(R.id.btn_add_voice).performClick()
        Phone.settle()
        val recorder = dialog(processing, "RECORD_VOICE_DIALOG_FRAGMENT")
        recorder.findViewById<View>(R.id.iv_record).performClick()
        Phone.settle()
        // The microphone's sound, as the recorder writes it to its file.
        File(Phone.app.getExternalFilesDir(null), "Baarnet/Voices/voice.m4a").appendBytes("\u0000\u0000\u0000\u0018ftypM4A voice".toByteArray())
        // Stop and then send; the upload is expected only after send.
        recorder.findViewById<View>(R.id.iv_stop_record).performClick()
        recorder.findViewById<View>(R.id.btn_send_voice).performClick()
        assertTrue(Phone.waitFor { media(order).isNotEmpty() })
        // single() also fails if more than one item was uploaded.
        assertTrue(media(order).single()["mime_type"].toString().startsWith("audio/"))
    }

    @Test
    fun aTurnedPhoneClosesTheSheetAndTheRecorderThatLostTheirCallbacks() {
        val (_, processing) = attachments("09121800014")
        shadowOf(Phone.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        /** Opens the button's dialog and turns the phone; the restored dialog closes. */
        fun turnWithOpen(activity: FragmentActivity, button: Int, tag: String): FragmentActivity {
            // Opens the dialog and checks that it is shown before the activity is recreated.
            activity.findViewById<View>(button).performClick()
            Phone.settle()
            dialog(activity, tag)
            val turned = Phone.rotate(activity) as FragmentActivity
            // The restored dialog must be removed from the new activity's fragment manager.
            assertTrue(Phone.waitFor { turned.supportFragmentManager.findFragmentByTag(tag) == null })
            return turned
        }
        val turned = turnWithOpen(processing, R.id.btn_add_picture, "UPLOAD_IMAGE_DIALOG_FRAGMENT")
        // Continues on the turned activity, since rotation replaced the first one.
        turnWithOpen(turned, R.id.btn_add_voice, "RECORD_VOICE_DIALOG_FRAGMENT")
    }

    @Test
    fun aFailedUploadIsRetried() {
        val (order, processing) = attachments("09121800013")
        // Makes the next request to this order's media path fail, so the first upload fails and
        // the retry can succeed.
        Phone.server.failNext("api/v1/delivery/orders/${order["id"]}/media", 1)
        addPhoto(processing, fromCamera = false)
        // Rereads the first row on each call, since rows may be rebound. It returns null while the
        // list has no row.
        val retry = { processing.findViewById<RecyclerView>(R.id.rv_attachment).getChildAt(0)?.findViewById<View>(R.id.ll_error) }
        assertTrue(Phone.waitFor { retry()?.isShown == true })
        // The failed upload must have stored nothing.
        assertTrue(media(order).isEmpty())
        retry()!!.performClick()
        assertTrue(Phone.waitFor { media(order).isNotEmpty() })
        // The error view must hide once the retry succeeds.
        assertTrue(Phone.waitFor { retry()?.isShown == false })
    }
}
