/*
 * Covers the code screen reached through a real login: typing the issued code, a wrong code, the
 * resend countdown, and a code filled in from an SMS Retriever broadcast. Each test uses its own
 * mobile, so codeScreen starts it with an OTP already stored on the server for that number. Time
 * is moved forward on Robolectric's main looper, and server requests are read afterwards to see
 * what the app sent.
 */
package com.driver.baarnet.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.binding.ActivityLoginBinding
import app.binding.VerifyBinding
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.main.activity.MainActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.TokenStore
import java.time.Duration

/** The code sent to the mobile is entered, the token is kept and Main opens. */
@RunWith(AppTestRunner::class)
class VerifyTest {
    @Before
    fun setUp() = Phone.setUp()

    /** Logs in with the mobile as a user would, up to the code screen. */
    private fun codeScreen(mobile: String): Activity {
        // The driver is added before login, so the request succeeds and an OTP exists. The !!
        // fails if no screen follows the tap.
        Phone.server.addDriver(mobile, "Verify")
        val login = Phone.launch(Intent(Phone.app, LoginActivity::class.java))
        login.binding<ActivityLoginBinding>().apply {
            phoneEditText.setText(mobile)
            loginButton.performClick()
        }
        return Phone.nextScreen()!!
    }

    @Test
    fun codeIsSubmittedAtFourDigitsAndTheTokenIsSentLater() {
        val verify = codeScreen("09121110002")
        // Setting the full code is all it takes: entering four digits submits without any button
        // tap.
        verify.binding<VerifyBinding>().pinEntry.setText(Phone.server.lastOtp("09121110002"))
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
        // orEmpty turns a missing token into "", so the next assert fails instead of throwing.
        val token = TokenStore.getToken().orEmpty()
        assertTrue(token.isNotEmpty())
        // Some later request other than verify must carry the stored token as Bearer, which shows
        // the token is used on later calls.
        assertTrue(Phone.waitFor {
            Phone.server.requests().any { it["authorization"] == "Bearer $token" && it["path"] != "api/v1/delivery/login/verify" }
        })
    }

    @Test
    fun wrongCodeShowsTheServersMessageAndStays() {
        val verify = codeScreen("09121110003")
        // Picks a code that surely differs from the issued one: 1111 when the OTP is 0000, and
        // 0000 otherwise.
        val wrong = if (Phone.server.lastOtp("09121110003") == "0000") "1111" else "0000"
        verify.binding<VerifyBinding>().pinEntry.setText(wrong)
        // The toast must show the server's message text, not one of the app's own strings.
        assertTrue(Phone.waitFor { ShadowToast.showedToast("The verification code is wrong.") })
        assertNull(shadowOf(Phone.app).peekNextStartedActivity())
    }

    @Test
    fun resendIsOfferedAfterTheCountdown() {
        val verify = codeScreen("09121110004")
        val message = verify.binding<VerifyBinding>().messageText
        // A tap before the countdown ends must not send a resend for this mobile.
        message.performClick()
        assertEquals(0, Phone.server.requests().count { it["path"] == "api/v1/resend" && it["body"].toString().contains("09121110004") })
        // Advances the main looper by 121 seconds so the countdown runs out. The message must then
        // read not_receiving_sms, and a tap on it resends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(verify.getString(R.string.not_receiving_sms), message.text.toString())
        message.performClick()
        assertTrue(Phone.waitFor {
            Phone.server.requests().any { it["path"] == "api/v1/resend" && it["body"].toString().contains("09121110004") }
        })
    }

    @Test
    fun codeFromTheRetrievedSmsIsFilledAndSubmitted() {
        val verify = codeScreen("09121110005")
        val otp = Phone.server.lastOtp("09121110005")!!
        // Play services sends the retrieved SMS with the sender permission the receiver requires.
        shadowOf(Phone.app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // The broadcast carries a SUCCESS status and a message with the code after a text prefix,
        // so the screen must pick the code out of the message.
        verify.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "کد تایید شما: $otp"))
        Phone.settle()
        // The extracted code must land in pinEntry, and that alone must submit it and open Main.
        assertEquals(otp, verify.binding<VerifyBinding>().pinEntry.text.toString())
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
    }
}
