/*
 * Exercises the offer screen that a new-order push opens. offer signs the driver in and places an
 * order. It then has the server offer that order to the mobile, delivers the returned push through
 * Orders.deliver, and takes the next screen as NewOrderActivity. Accept and reject are checked on
 * the server's record of the order, and timing on the main looper. setUp also runs
 * Orders.lockPhone and Orders.alarmPlays before each test.
 */
package com.driver.baarnet.ui.order

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.NewOrderActivity
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The new-order push opens the offer; accept takes the order on the server, reject turns it down. */
@RunWith(AppTestRunner::class)
class NewOrderTest {
    @Before
    fun setUp() {
        Phone.setUp()
        Orders.lockPhone()
        Orders.alarmPlays()
    }

    private fun offer(mobile: String, fields: Map<String, Any?> = emptyMap()): Pair<Map<String, Any?>, NewOrderActivity> {
        Phone.signIn(mobile)
        val order = Orders.place(fields)
        // The return value of offerOrder is handed to deliver as the push, so the offer arrives
        // the way a real one would. The cast below fails if another screen opens.
        Orders.deliver(Phone.server.offerOrder(order["id"], mobile))
        return order to Phone.nextScreen() as NewOrderActivity
    }

    @Test
    fun acceptTakesTheOrderIntoProcessing() {
        val (order, offer) = offer("09121600001")
        // Some text on the screen must show the price with grouping, as 250,000.
        assertTrue(Phone.texts(offer).any { it.contains("250,000") })
        offer.findViewById<android.view.View>(R.id.iv_accept).performClick()
        // Accepting must record this driver's mobile as the order's _driver on the server.
        assertTrue(Phone.waitFor { Phone.server.order(order["id"])["_driver"] == "09121600001" })
        // A dialog follows the server's answer and must be confirmed before the next screen opens.
        Orders.confirmDialog(offer)
        assertEquals(OrderProcessingActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun rejectTellsTheServerAndCloses() {
        val (order, offer) = offer("09121600002")
        offer.findViewById<android.view.View>(R.id.iv_reject).performClick()
        // _rejected holds the mobiles that turned the order down.
        assertTrue(Phone.waitFor { (Phone.server.order(order["id"])["_rejected"] as Set<*>).contains("09121600002") })
        Orders.confirmDialog(offer)
        assertTrue(offer.isFinishing)
    }

    @Test
    fun eachStopTappedShowsItsOwnComment() {
        // Source and destination each carry their own comment, so a mix-up between rows shows.
        val (_, offer) = offer("09121600004", mapOf(
            "source_address" to Orders.address(1, 35.70, 51.40).apply { put("comment", "Gate 1") },
            "destination_addresses" to arrayListOf(Orders.address(2, 35.75, 51.45).apply { put("comment", "Gate 2") })))
        val stops = offer.findViewById<RecyclerView>(R.id.rv_address)
        // Looks up the row on each call, since tapping may rebind it.
        val text = { position: Int -> Phone.row(stops, position).findViewById<TextView>(R.id.tv_address) }
        text(0).performClick()
        text(1).performClick()
        // Each tapped row must show its own comment in place of its address, not the other row's.
        assertEquals(listOf("Gate 1", "Gate 2"), listOf(text(0).text.toString(), text(1).text.toString()))
    }

    @Test
    fun theOfferClosesWhenItsMinuteRunsOut() {
        val (_, offer) = offer("09121600003")
        // Advancing 61 seconds runs past the offer's minute, so the screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(offer.isFinishing)
    }
}
