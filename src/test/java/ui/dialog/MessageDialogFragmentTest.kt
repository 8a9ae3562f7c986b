/*
 * Shows MessageDialogFragment in a bare FragmentActivity. The first test checks that the title and
 * message land in tv_title and tv_body, and that a confirm click calls onConfirm once without
 * removing the dialog. The second checks that after the activity is recreated, its fragment
 * manager holds no dialog under the tag.
 */
package ui.dialog

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.driver.baarnet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.driver.baarnet.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class MessageDialogFragmentTest {

    @Test
    fun titleAndMessageShowWhereTheySayAndConfirmIsTheCallersToClose() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        var confirms = 0
        MessageDialogFragment("Title", "Message", onConfirm = { confirms++ }).show(activity.supportFragmentManager, "dialog")
        // show() only commits a transaction; idling the main looper runs it so that
        // findFragmentByTag finds the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as MessageDialogFragment
        val view = dialog.requireView()
        assertEquals("Title", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Message", view.findViewById<TextView>(R.id.tv_body).text.toString())
        view.findViewById<TextView>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirms)
        // The dialog is still added after confirm, so closing it is left to the onConfirm
        // callback.
        assertEquals(true, dialog.isAdded)
    }

    @Test
    fun aTurnedPhoneClosesTheDialogThatLostItsCallbacks() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MessageDialogFragment("Title", "Message").show(controller.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a rotation does, and the dialog shown
        // before must not come back under its tag.
        val turned = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("dialog"))
    }
}
