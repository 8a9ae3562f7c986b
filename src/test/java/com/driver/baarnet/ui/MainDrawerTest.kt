/*
 * Checks the main activity's navigation drawer for a signed-in driver opened through Drawer.open,
 * tapping menu ids with Drawer.tap and reading the current fragment with screen(). Menu items are
 * checked against the fragment class shown, software health against the dialog fragment added, and
 * support and terms against the intents they start. Launch extras are checked against the first
 * screen shown. The back test advances the drawer's slide by hand with slide().
 */
package com.driver.baarnet.ui

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.cargo.fragment.CargoBoardFragment
import com.driver.baarnet.ui.cargo.fragment.CargosReservedFragment
import com.driver.baarnet.ui.finance.fragment.FinancialReportsFragment
import com.driver.baarnet.ui.finance.fragment.FinancialTransactionsFragment
import com.driver.baarnet.ui.home.fragment.HomeFragment
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.notificationsReceived.fragment.NotificationsReceivedFragment
import com.driver.baarnet.ui.profile.fragment.ProfileFragment
import com.driver.baarnet.ui.serviceReport.fragment.ServiceReportFragment
import com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogFragment
import com.driver.baarnet.ui.wallet.fragment.WalletFragment
import com.driver.baarnet.ui.Drawer.screen
import com.driver.baarnet.ui.Drawer.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The drawer of MainActivity opens each screen; support, terms and software health; the extras; back. */
@RunWith(AppTestRunner::class)
class MainDrawerTest {
    @Before
    fun setUp() = Phone.setUp()

    /**
     * extras edits the launch intent before the activity opens; the default adds nothing.
     */
    private fun main(mobile: String, extras: Intent.() -> Unit = {}) = Drawer.open(mobile, extras)

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = main("09120000501")
        assertTrue(main.screen() is HomeFragment)
        // Each id is tapped in turn from whatever screen the previous tap left, so the loop also
        // covers moving between screens, not only from home.
        mapOf(
            R.id.profile_fragment to ProfileFragment::class.java, R.id.wallet_fragment to WalletFragment::class.java,
            R.id.cargo_board_fragment to CargoBoardFragment::class.java,
            R.id.cargos_reserved_fragment to CargosReservedFragment::class.java,
            R.id.financial_reports_fragment to FinancialReportsFragment::class.java,
            R.id.transactions_fragment to FinancialTransactionsFragment::class.java,
            R.id.notifications_received_fragment to NotificationsReceivedFragment::class.java,
            R.id.service_report_fragment to ServiceReportFragment::class.java
        ).forEach { (item, screen) ->
            main.tap(item)
            assertEquals(screen, main.screen()?.javaClass)
        }
        // Software health is a dialog fragment, so it is looked for among the manager's fragments
        // rather than as the current screen.
        main.tap(R.id.software_health)
        assertTrue(main.supportFragmentManager.fragments.any { it is SoftwareHealthDialogFragment })
    }

    @Test
    fun supportDialsTheServersNumberAndTermsOpensTheBrowser() {
        // Set on the server before the activity opens, it must come back as the dial intent's tel:
        // data. The last line sets it again, so this value is not left on the server.
        Phone.server.setSupportTel("02155550000")
        val main = main("09120000502")
        // Cleared so the dial intent is the first one started after the tap.
        shadowOf(Phone.app).clearNextStartedActivities()
        main.tap(R.id.support)
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        val dial = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02155550000", dial.dataString)
        main.tap(R.id.terms)
        // The terms tap starts a view intent for an https page, read here without waiting.
        val terms = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertTrue(terms.dataString!!.startsWith("https://"))
        Phone.server.setSupportTel("02100000000")
    }

    @Test
    fun extrasOpenTheirScreens() {
        // Each extra opens a fresh activity for the same driver and decides which screen comes
        // first.
        assertTrue(main("09120000503") { putExtra("open_cargo_board", true) }.screen() is CargoBoardFragment)
        assertTrue(main("09120000503") { putExtra("open_cargo_reserved", true) }.screen() is CargosReservedFragment)
        assertTrue(main("09120000503") { putExtra("open_notifications", true) }.screen() is NotificationsReceivedFragment)
    }

    @Test
    fun backClosesTheDrawerThenTwiceAtHomeExits() {
        val main = main("09122000001")
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Each state check is preceded by slide(), so the drawer has finished moving before
        // isDrawerOpen is read.
        drawer.slide()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer open, the first back press closes it instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        drawer.slide()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer shut and home showing, one press leaves the activity running and the
        // second finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Runs the drawer's slide to its end: a phone steps it on each drawn frame, Robolectric draws none. */
    private fun DrawerLayout.slide() {
        Phone.settle(5)
        // computeScroll advances the drawer's scroller by one step, and the settles on either side
        // let the posted work run.
        computeScroll()
        Phone.settle(5)
    }
}
