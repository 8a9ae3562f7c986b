/*
 * Walks the sign-up form from the login screen's register link through to VerifyActivity, then
 * checks the JSON body the server got for signUp. Vehicle and loader type are picked in list
 * fragments stacked on the activity. The helpers take the newest fragment's view, get its
 * FragmentLoaderTypeBinding, tap a row and confirm. pick always uses the last fragment, so the
 * loader-type list must be on top when the second pick runs.
 */
package com.driver.baarnet.ui.auth

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityLoginBinding
import app.binding.FragmentLoaderTypeBinding
import app.binding.SignUpActivityBinding
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.activity.SignUpActivity
import com.driver.baarnet.ui.auth.activity.VerifyActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A new driver fills the form, picks a heavy vehicle and its loader type, and goes on to the code. */
@RunWith(AppTestRunner::class)
class SignUpTest {
    @Before
    fun setUp() = Phone.setUp()

    /**
     * Uses the binding already attached to the view when there is one; otherwise bind attaches
     * one, so both paths yield the same recyclerView and btnConfirm.
     */
    private fun binding(list: View) = androidx.databinding.DataBindingUtil.getBinding<FragmentLoaderTypeBinding>(list)
        ?: FragmentLoaderTypeBinding.bind(list)

    /** The row at the position of the list a fragment's view shows. */
    private fun row(list: View, position: Int): View = Phone.row(binding(list).recyclerView, position)

    /** Taps the row at the position of the list the top fragment shows, then its confirm button. */
    private fun pick(activity: AppCompatActivity, position: Int) {
        // fragments.last() is the fragment added most recently, which is the list currently shown.
        val list = activity.supportFragmentManager.fragments.last().requireView()
        row(list, position).performClick()
        binding(list).btnConfirm.performClick()
        // Settling lets the confirm's fragment changes finish before the caller looks for the next
        // list.
        Phone.settle()
    }

    @Test
    fun registerSendsTheFormAndOpensVerify() {
        Phone.launchApp()
        Phone.nextScreen()!!.binding<ActivityLoginBinding>().registerView.performClick()
        val signUp = Phone.nextScreen() as SignUpActivity
        val form = signUp.binding<SignUpActivityBinding>()
        form.etFullName.setText("New Driver")
        form.etPhone.setText("09121110006")
        form.etCode.setText("R-7")
        // Selection 2 must send province_array[1], as checked below, so spinner positions run one
        // ahead of the array's indexes.
        form.spProvince.setSelection(2)
        val time = SystemClock.uptimeMillis()
        // A single ACTION_UP at (1, 1), with down time and event time equal, acts as a tap. The
        // vehicle spinner is expected to respond by showing its list as a fragment, which is
        // looked up next.
        form.spVehicle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Phone.settle()
        val vehicles = signUp.supportFragmentManager.fragments.last().requireView()
        // Row 3 must carry the title checked here; trim drops any padding around it.
        assertEquals("تریلی", row(vehicles, 3).findViewById<TextView>(R.id.tv_title).text.toString().trim())
        // Row 3 of the vehicle list, then row 1 of the loader-type list. The vehicle_type sent
        // must be the combined string asserted below, not just the row title.
        pick(signUp, 3)
        pick(signUp, 1)
        form.btnRegister.performClick()

        val verify = Phone.nextScreen()
        assertEquals(VerifyActivity::class.java, verify?.javaClass)
        assertEquals("09121110006", verify!!.intent.getStringExtra("user_mobile"))
        val sent = JsonParser.parseString(Phone.server.lastRequest("api/v1/delivery/signUp")!!["body"].toString()).asJsonObject
        assertEquals("New Driver", sent["fullname"].asString)
        assertEquals("تریلی بغلدار", sent["vehicle_type"].asString)
        assertEquals(signUp.resources.getStringArray(com.driver.baarnet.R.array.province_array)[1], sent["province"].asString)
        assertEquals("R-7", sent["referrer_code"].asString)
        // Sign-up must also have issued a code for the new mobile.
        assertNotNull(Phone.server.lastOtp("09121110006"))
    }
}
