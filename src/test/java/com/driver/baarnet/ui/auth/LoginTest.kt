/*
 * Checks the login screen. A registered mobile that is typed and submitted opens VerifyActivity
 * with the mobile as its user_mobile extra, and the server records an OTP for it. Empty or short
 * input is flagged on the field and sends no login request, and the register link opens
 * SignUpActivity. The binding extension declared here reads the data binding from the content
 * view's first child, and the other auth tests in this package use it.
 */
package com.driver.baarnet.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.ActivityLoginBinding
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.auth.activity.SignUpActivity
import com.driver.baarnet.ui.auth.activity.VerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The data binding a screen was set up with. */
fun <T : ViewDataBinding> Activity.binding(): T =
    DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** The mobile is sent and VerifyActivity opens with it. */
@RunWith(AppTestRunner::class)
class LoginTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun mobileIsSentAndVerifyOpensWithIt() {
        // The driver is registered on the server first, so the login request finds it and issues a
        // code.
        Phone.server.addDriver("09121110001", "Login")
        // With no stored token, starting the app is expected to land on LoginActivity; the cast
        // below fails otherwise.
        Phone.launchApp()
        val login = Phone.nextScreen() as LoginActivity
        login.binding<ActivityLoginBinding>().apply {
            phoneEditText.setText("09121110001")
            loginButton.performClick()
        }
        val verify = Phone.nextScreen()
        assertEquals(VerifyActivity::class.java, verify?.javaClass)
        assertEquals("09121110001", verify!!.intent.getStringExtra("user_mobile"))
        // An OTP on record for the mobile shows that the login request reached the server.
        assertNotNull(Phone.server.lastOtp("09121110001"))
    }

    @Test
    fun emptyOrInvalidMobileIsRefusedOnTheFieldAndSignUpIsOffered() {
        val login = Phone.launch(Intent(Phone.app, LoginActivity::class.java))
        // Counts login requests made so far as a baseline. The equality check after the loop then
        // shows that neither typed value sent one.
        val sent = Phone.server.requests().count { it["path"] == "api/v1/delivery/login" }
        val form = login.binding<ActivityLoginBinding>()
        for (typed in listOf("", "0912111")) {
            // Clearing the error before each try means assertNotNull proves that this try set it.
            form.phoneEditText.error = null
            form.phoneEditText.setText(typed)
            form.loginButton.performClick()
            Phone.settle()
            assertNotNull(form.phoneEditText.error)
        }
        assertEquals(sent, Phone.server.requests().count { it["path"] == "api/v1/delivery/login" })
        // No screen may open either, not even VerifyActivity.
        assertNull(org.robolectric.Shadows.shadowOf(Phone.app).peekNextStartedActivity())
        form.registerView.performClick()
        assertEquals(SignUpActivity::class.java, Phone.nextScreen()?.javaClass)
    }
}
