/*
 * Checks the cancel path for an order the app holds as in progress. The test sets the repository's
 * processing flag and current id directly. It then has the server cancel the order, delivers the
 * last push, and confirms on OrderCancellationActivity. Back on Main, the repository must read as
 * not processing with an empty current id.
 */
package com.driver.baarnet.ui.order

import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The customer's cancel push opens the cancellation; confirm clears the order and returns to main. */
@RunWith(AppTestRunner::class)
class OrderCancellationTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun confirmClearsTheOrderAndReturnsToMain() {
        Phone.signIn("09121900001")
        val order = Orders.place(mapOf("driver" to "09121900001"))
        val orders = Orders.service().orderRepository
        // Sets the local state first; without it, the final assertions could not show that
        // confirming cleared anything.
        runBlocking { orders.setOrderIsProcessing(true); orders.setCurrentOrderId(order["id"].toString()) }
        Phone.server.cancelOrder(order["id"])
        // The last push is the cancellation the server just made.
        Orders.deliver(Phone.server.pushes().last())
        val cancelled = Phone.nextScreen()
        assertEquals(OrderCancellationActivity::class.java, cancelled?.javaClass)
        cancelled!!.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
        runBlocking { assertFalse(orders.orderIsProcessing()); assertEquals("", orders.getCurrentOrderId()) }
    }
}
