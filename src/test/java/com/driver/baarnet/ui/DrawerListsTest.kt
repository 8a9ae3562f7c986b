/*
 * Opens MainActivity as a signed-in driver, taps drawer items, and drives the lists they show
 * against the replacement server. Screen text, requests and started intents are checked. Requests
 * count only when they carry the current token, so entries left in the shared server log by other
 * sign-ins are ignored. Started-activity intents are drained from the Robolectric shadow into
 * opened, so started() returns everything since the last forget(). The h1600dp qualifier gives a
 * tall screen, and views() walks the whole tree so finders match by id or text at any depth.
 */
package com.driver.baarnet.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.Drawer.screen
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.notificationsReceived.activity.NotificationDetailsActivity
import com.driver.baarnet.ui.order.Orders
import com.driver.baarnet.ui.order.activity.OrderDetailsActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The lists the drawer opens, against the replacement server. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class DrawerListsTest {
    @Before
    fun setUp() = Phone.setUp()

    /**
     * Set by openFromDrawer, so calls() can only be used after it.
     */
    private lateinit var token: String

    /** Signs in, starts main and taps the drawer item; returns main once the list has answered. */
    private fun openFromDrawer(mobile: String, item: Int): Activity {
        // Each call replaces token. After a second sign-in, calls() sees only requests that carry
        // the newer token.
        token = Phone.signIn(mobile)
        val main = Phone.launch(Intent(Phone.app, MainActivity::class.java))
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        Phone.settle()
        return main
    }

    /**
     * Matches part against path and query joined by "?". A piece such as charts/income/30 or
     * page=2 can therefore be found in either.
     */
    private fun calls(part: String) = Phone.server.requests()
        .filter { it["authorization"].toString().contains(token) && "${it["path"]}?${it["query"]}".contains(part) }

    private val opened = mutableListOf<Intent>()

    /** The activities the app has asked for since the last forget(). */
    private fun started(): List<Intent> = opened.apply { addAll(generateSequence { shadowOf(Phone.app).nextStartedActivity }) }

    /**
     * Drains the pending intents into opened before clearing it, so activities asked for before
     * this call never show up in started() later.
     */
    private fun forget() = started().let { opened.clear() }

    private fun tap(activity: Activity, text: String) {
        // A showing dialog's views come first in the list, so text on the dialog wins over the
        // same text on the screen beneath it.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val view = (dialog?.let { views(it) }.orEmpty() + views(activity.window.decorView))
            .first { it is TextView && it.text.toString() == text && it.isShown }
        view.performClick()
        Phone.settle()
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only shown views count, so a view with the same id on a hidden layer is skipped.
     */
    private inline fun <reified T : View> Activity.find(id: Int): T =
        views(window.decorView).filterIsInstance<T>().first { it.id == id && it.isShown }

    /** The row of the list that shows the text. */
    private fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> views(row).any { it is TextView && it.text.toString() == text } }

    /** The list's items, without its load-state footer. */
    private fun items(list: RecyclerView) = (list.adapter as ConcatAdapter).adapters[0].itemCount

    private fun string(id: Int) = Phone.app.getString(id)

    @Test
    fun cargoBoardPagesAndItsDialogCallsSupport() {
        // Twelve orders are more than the first page of ten, so scrolling to the end must also
        // request orders_all/10.
        repeat(12) { Phone.server.addOrder(mapOf("vehicle_type" to "Truck")) }
        val main = openFromDrawer("09120000901", R.id.cargo_board_fragment)
        assertTrue(Phone.texts(main).contains(string(R.string.cargo_announcement_board)))
        val list = main.find<RecyclerView>(R.id.rv_cargos)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(Phone.waitFor { calls("orders_all/10").isNotEmpty() })
        list.scrollToPosition(0)
        Phone.settle()
        // The first row's code is read here, and the acceptance request opened by clicking that
        // row must contain it.
        val first = list.getChildAt(0).findViewById<TextView>(R.id.tv_code).text.toString()
        forget()
        list.getChildAt(0).performClick()
        Phone.settle()
        assertTrue(Phone.texts(main).contains(string(R.string.cargo_acceptance_request)))
        assertTrue(Phone.texts(main).any { it.contains(first) })
        tap(main, string(R.string.call))
        // The call button must dial a fixed support number.
        assertTrue(Phone.waitFor { started().any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:02100000000" } })
        // Pull to refresh asks the first page again.
        val before = calls("orders_all/0").size
        // Setting isRefreshing does not call the listener. The private mListener is therefore
        // fetched by reflection and fired, as a pull would fire it.
        main.find<SwipeRefreshLayout>(R.id.swipe_refresh).let { swipe ->
            swipe.isRefreshing = true
            SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        }
        assertTrue(Phone.waitFor { calls("orders_all/0").size > before })
    }

    @Test
    fun reservedCargosShowAndCallTheCustomer() {
        val mobile = "09120000902"
        // A different driver with nothing reserved sees the empty text. The driver under test
        // signs in afterwards.
        assertTrue(openFromDrawer("09120000908", R.id.cargos_reserved_fragment).find<TextView>(R.id.tv_empty).isShown)
        // The driver accepts a scheduled, insured offer with three stops; its origin's number is the customer's.
        Phone.signIn(mobile)
        Orders.lockPhone()
        Orders.alarmPlays()
        // Three stops at latitudes 35.72, 35.73 and 35.74, all at longitude 51.4.
        val stops = (2..4).map { Orders.address(it, 35.7 + it / 100.0, 51.4) }
        // Scheduled 86400 s ahead. The list must show each stop's address, the insurance text, and
        // a date and time in dddd/dd/dd dd:dd form.
        val order = Orders.place(mapOf("destination_addresses" to ArrayList(stops), "has_insurance" to 2,
            "scheduled_on" to System.currentTimeMillis() / 1000 + 86400))
        Orders.deliver(Phone.server.offerOrder(order["id"], mobile))
        val offer = Phone.nextScreen()!!
        offer.findViewById<View>(R.id.iv_accept).performClick()
        // Waits for the server to record this driver before confirming the dialog, so the reserved
        // list will contain the order.
        assertTrue(Phone.waitFor { Phone.server.order(order["id"])["_driver"] == mobile })
        Orders.confirmDialog(offer)
        val main = openFromDrawer(mobile, R.id.cargos_reserved_fragment)
        assertTrue(Phone.waitFor { Phone.texts(main).contains(order["code"]) })
        val shown = Phone.texts(main)
        assertTrue(shown.toString(), shown.containsAll(stops.map { it["address"] } + string(R.string.have_insurance)))
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}")) })
        forget()
        val list = main.find<RecyclerView>(R.id.rv_cargos)
        main.find<View>(R.id.btn_call).performClick()
        Phone.settle()
        assertTrue(started().any { it.action == Intent.ACTION_DIAL && it.data.toString() == "tel:09120001" })
        // Only the accepted order is listed.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun financialReportsShowTheMonthsIncome() {
        val mobile = "09120000903"
        Phone.signIn(mobile)
        // One finished order worth 500000. The month and day income must show the same non-zero
        // amount, ending in the toman text.
        Phone.server.addOrder(mapOf("driver" to mobile, "status" to BackendServer.DONE, "cost" to 500000L))
        val main = openFromDrawer(mobile, R.id.financial_reports_fragment)
        // Exactly one request for charts/income/30, so opening the screen asks only once.
        assertEquals(1, calls("charts/income/30").size)
        val month = main.find<TextView>(R.id.tv_month_income).text.toString()
        assertTrue(month, month.endsWith(string(R.string.toman)) && !month.startsWith("0 "))
        assertEquals(month, main.find<TextView>(R.id.tv_day_income).text.toString())
    }

    @Test
    fun transactionsPageWithFooterAndShowEmptyText() {
        val empty = openFromDrawer("09120000904", R.id.transactions_fragment)
        assertTrue(empty.find<TextView>(R.id.tv_empty).isShown)
        val mobile = "09120000905"
        Phone.signIn(mobile)
        // Amounts 1000 to 1034. Scrolling to the end must request transactions/30, and the list
        // must end with all 35 rows and no empty text.
        repeat(35) { Phone.server.addTransaction(mobile, 1000L + it, BackendServer.TOP_UP, "Top-up") }
        val main = openFromDrawer(mobile, R.id.transactions_fragment)
        val list = main.find<RecyclerView>(R.id.rv_transactions)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(Phone.waitFor { calls("transactions/30").isNotEmpty() })
        Phone.settle()
        // items() counts only the first adapter of the ConcatAdapter, so the load-state footer is
        // not included in the 35.
        assertEquals(35, items(list))
        assertFalse(views(main.window.decorView).any { it.id == R.id.tv_empty && it.isShown })
    }

    @Test
    fun notificationOpensItsDetailsAndBackCloses() {
        val n = Phone.server.addNotification("Road notice", "The road is closed")
        val main = openFromDrawer("09120000906", R.id.notifications_received_fragment)
        assertTrue(Phone.waitFor { Phone.texts(main).contains("Road notice") })
        forget()
        row(main.find(R.id.rv_notifications), "Road notice").performClick()
        // The row click only asks for the activity. Phone.launch then starts it from the recorded
        // intent.
        val details = Phone.launch(started().first { it.component?.className == NotificationDetailsActivity::class.java.name })
        assertTrue(Phone.texts(details).containsAll(listOf("Road notice", "The road is closed", n["created_at_date"])))
        details.find<View>(R.id.btn_back).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun serviceReportSearchesFiltersByDateAndOpensAnOrder() {
        val mobile = "09120000907"
        Phone.signIn(mobile)
        val orders = (1..11).map { Phone.server.addOrder(mapOf("driver" to mobile, "status" to BackendServer.DONE)) }
        val main = openFromDrawer(mobile, R.id.service_report_fragment)
        val code = orders[0]["code"].toString()
        // Ten a page: the eleventh comes with page 2.
        val list = main.find<RecyclerView>(R.id.rv_orders)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(Phone.waitFor { calls("page=2").isNotEmpty() && items(list) == 11 })
        // One character leaves the search alone; two search.
        val search = main.find<EditText>(R.id.et_query)
        search.setText("B")
        // settle rather than waitFor, because no search request should appear at all for one
        // character.
        Phone.settle()
        assertTrue(calls("search=").isEmpty())
        search.setText(code)
        assertTrue(Phone.waitFor { calls("search=$code").isNotEmpty() && items(list) == 1 })
        // Emptying the query before opening the filter leaves the date requests without a search
        // term.
        search.setText("")
        Phone.settle()
        // The date filter: an end before the start is refused.
        main.find<View>(R.id.ll_filter).performClick()
        Phone.settle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Each date field opens its own picker dialog. The first two wheels always get the same
        // values, so two picks differ only in the day passed in.
        fun pick(field: Int, day: Int) {
            views(dialog).first { it.id == field }.performClick()
            Phone.settle(2)
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            val wheels = views(picker.window!!.decorView).filterIsInstance<NumberPicker>()
            wheels[0].value = 1405; wheels[1].value = 9; wheels[2].value = day
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Phone.settle(2)
        }
        // Searching before any date is picked shows the empty-field toast.
        views(dialog).first { it.id == R.id.btn_search }.performClick()
        assertEquals(string(R.string.search_field_empty), ShadowToast.getTextOfLatestToast())
        pick(R.id.tv_from_date, 20)
        // A to-date on day 10, before the from-date on day 20, is refused and the to field is
        // cleared. Day 28 is then accepted.
        pick(R.id.tv_to_date, 10)
        assertEquals(string(R.string.date_error_message), ShadowToast.getTextOfLatestToast())
        assertEquals("", (views(dialog).first { it.id == R.id.tv_to_date } as TextView).text.toString())
        pick(R.id.tv_to_date, 28)
        views(dialog).first { it.id == R.id.btn_search }.performClick()
        assertTrue(Phone.waitFor { calls("from_date=").isNotEmpty() })
        // Clearing the dates asks again without them.
        val before = calls("order_status=7").size
        main.find<View>(R.id.tv_clear_all).performClick()
        assertTrue(Phone.waitFor { calls("order_status=7").size > before })
        assertFalse(calls("order_status=7").last()["query"].toString().contains("from_date"))
        forget()
        list.scrollToPosition(0)
        Phone.settle()
        // The details button must pass the order's id as current_order_id.
        row(list, code).findViewById<View>(R.id.btn_details).performClick()
        val intent = started().first { it.component?.className == OrderDetailsActivity::class.java.name }
        assertEquals(orders[0]["id"].toString(), intent.extras!!.get("current_order_id").toString())
        // Turned while the filter shows, the restored filter has lost its search and closes.
        fun filter(activity: Activity) = (activity as FragmentActivity).screen()!!.parentFragmentManager.findFragmentByTag("ORDER_FILTER_DIALOG_FRAGMENT")
        main.find<View>(R.id.ll_filter).performClick()
        Phone.settle()
        assertTrue(filter(main) != null)
        // Phone.rotate returns the recreated activity. There the restored filter dialog must
        // dismiss itself.
        val turned = Phone.rotate(main)
        assertTrue(Phone.waitFor { filter(turned) == null })
    }
}
