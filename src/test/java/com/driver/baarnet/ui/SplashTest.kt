/*
 * Launches the app from its manifest through Phone.launchApp and checks where the splash routes:
 * log-in without a token, main with a stored token, and order processing when the server holds an
 * order for the driver. It also checks the update dialog, the Play services message shown with no
 * next screen, and the retry button after a failed call. Tests that change shared server state set
 * it back at their end.
 */
package com.driver.baarnet.ui

import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import android.view.View
import backend.BackendServer
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import storage.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The app starts from its manifest, checks its version and token and routes on. */
@RunWith(AppTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun withoutTokenOpensLogin() {
        Phone.launchApp()
        assertEquals(LoginActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun withStoredTokenAndNoOrderOpensMain() {
        Phone.signIn("09120000001")
        Phone.launchApp()
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun updateDialogIsForcedOnlyBelowTheMinimum() {
        try {
            // Only the second number differs between the two calls. With 1 the dialog shows the
            // "بعداً" label, and with 5 that label is gone and only the download label remains.
            Phone.server.setVersion(5, 1, true, "Version 5", "Faster maps")
            val optional = Phone.launchApp()
            assertTrue(Phone.waitFor { Phone.texts(optional).containsAll(listOf("Version 5", "Faster maps", "بعداً")) })
            Phone.server.setVersion(5, 5, true, "Version 5", "Required")
            val forced = Phone.launchApp()
            assertTrue(Phone.waitFor { Phone.texts(forced).containsAll(listOf("Required", "دانلود")) })
            assertFalse(Phone.texts(forced).contains("بعداً"))
        } finally {
            // Runs in finally, so version 1 with empty texts is restored even when an assertion
            // fails.
            Phone.server.setVersion(1, 1, false, "", "")
        }
    }

    @Test
    fun withOrderInProgressOpensOrderProcessing() {
        Phone.signIn("09120000002")
        // The order carries a source address. Its status is set to DONE at the end, so it is no
        // longer in progress for later launches.
        val order = Phone.server.addOrder(mapOf("driver" to "09120000002",
            "source_address" to mapOf("id" to 1, "title" to "A", "address" to "A", "lat" to 35.7, "lng" to 51.4)))
        Phone.launchApp()
        // The intent the splash sends (the screen itself is order processing's own job).
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        val next = shadowOf(Phone.app).nextStartedActivity
        assertEquals(OrderProcessingActivity::class.java.name, next.component?.className)
        assertEquals("splash_activity", next.getStringExtra("opened_order_process_from"))
        Phone.server.order(order["id"]!!)!!["status"] = BackendServer.DONE
    }

    @Test
    fun withoutPlayServicesOnlyClosing() {
        Phone.signIn("09120000003")
        // With Play services off, the message must appear and no activity may be started.
        Phone.playServices = false
        val splash = Phone.launchApp()
        assertTrue(Phone.waitFor { splash.getString(R.string.update_google_service_body) in Phone.texts(splash) })
        assertNull(shadowOf(Phone.app).peekNextStartedActivity())
    }

    @Test
    fun retryAfterAFailedCallStartsOver() {
        // The expired token makes the splash call fail and shows retry. Signing in before the
        // click stores a valid token, so the retry routes to main.
        TokenStore.setUserToken("expired")
        val splash = Phone.launchApp()
        val retry = splash.findViewById<View>(R.id.tv_retry)
        assertTrue(Phone.waitFor { retry.isShown })
        Phone.signIn("09120000004")
        retry.performClick()
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
    }
}
