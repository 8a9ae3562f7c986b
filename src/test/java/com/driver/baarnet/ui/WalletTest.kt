/*
 * Drives the wallet screen of a signed-in driver against Phone.server. Each test seeds the
 * driver's charge on the server and opens the wallet through the drawer. It then taps the preset
 * and payment buttons or types into the amount field, and checks what the server received and
 * which activity the app started. setUp runs before every test, so server state and the app start
 * fresh.
 */
package com.driver.baarnet.ui

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.Drawer.click
import com.driver.baarnet.ui.Drawer.screen
import com.driver.baarnet.ui.Drawer.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The wallet shows the balance and opens the payment page the server gives for a top-up. */
@RunWith(AppTestRunner::class)
class WalletTest {
    @Before
    fun setUp() = Phone.setUp()

    /**
     * Opens main for the mobile and sets that driver's charge on the server before the wallet tab
     * is tapped, so the wallet's first balance load sees it. The driver must already exist on the
     * server or the !! fails. Returns the screen that screen() reports, which is the wallet.
     */
    private fun wallet(mobile: String, balance: Long) = Drawer.open(mobile).let { main ->
        Phone.server.driver(mobile)!!["charge"] = balance
        main.tap(R.id.wallet_fragment)
        main.screen()!!
    }

    @Test
    fun presetAmountOpensThePaymentPage() {
        val wallet = wallet("09120000801", -12500)
        // A negative charge such as -12500 must render with a minus sign. Waiting for it also
        // proves the balance load finished before any button is tapped.
        assertTrue(Phone.waitFor { wallet.requireView().findViewById<TextView>(R.id.tv_credit).text.contains("-") })
        // Drops activities started earlier, so the peek below sees only what the payment tap
        // starts.
        shadowOf(Phone.app).clearNextStartedActivities()
        wallet.click(R.id.btn_300)
        wallet.click(R.id.btn_payment)
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        val prepared = Phone.server.lastRequest("api/v1/transactions/prepare")!!
        // The prepare body must carry 300000 for the 300 preset. The body is also the failure
        // message, so a failing run shows what was actually sent.
        assertTrue(prepared["body"].toString(), prepared["body"].toString().contains("300000"))
        val page = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page must be a VIEW intent whose URL ends in /transactions/start/<one
        // segment>/delivery. [^/]+ accepts any id but not an extra path segment.
        assertTrue(page.dataString, Regex(".*/transactions/start/[^/]+/delivery").matches(page.dataString!!))
    }

    @Test
    fun amountsAboveTheCapStopAndBelowTheMinimumAreRefused() {
        val wallet = wallet("09120000802", 0)
        val field = wallet.requireView().findViewById<EditText>(R.id.et_amount)
        // Setting 10000000 and then appending a 0 would make 100000000 if the append were
        // accepted.
        field.setText("10000000")
        field.append("0")
        // Only digits are kept before parsing, so grouping separators the field may insert don't
        // break toLong. The result must still be 10000000, which means the append was refused at
        // the cap.
        assertEquals(10_000_000L, field.text.toString().filter { it.isDigit() }.toLong())
        // Typing over the whole amount is checked on the amount it leaves, not on both appended.
        field.text.replace(0, field.length(), "5")
        assertEquals(5L, field.text.toString().filter { it.isDigit() }.toLong())
        field.setText("40000")
        wallet.click(R.id.btn_payment)
        // 40000 is below the minimum and must bring up the error_minimum_wallet toast.
        assertEquals(Phone.app.getString(R.string.error_minimum_wallet), ShadowToast.getTextOfLatestToast())
        // Passes when no prepare request exists or the last one lacks 40000, so an earlier request
        // for another amount cannot fail this check.
        assertNull(Phone.server.lastRequest("api/v1/transactions/prepare")?.takeIf { it["body"].toString().contains("40000") })
    }
}
