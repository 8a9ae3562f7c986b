package com.driver.baarnet.ui.order

import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import enums.DriverStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** J17: the order in progress resumes from the start; each tap sends the next step to the server. */
@RunWith(AppTestRunner::class)
class OrderProcessingTest {
    @Before
    fun setUp() {
        Phone.setUp()
        Orders.lockPhone()
    }

    @Suppress("UNCHECKED_CAST")
    private fun steps(order: Map<String, Any?>) =
        (Phone.server.order(order["id"])["_steps"] as List<Map<String, Any?>>).map { (it["status"] as Number).toInt() }

    @Test
    fun stepsReachTheServerInTheirOrder() {
        Phone.signIn("09121700001")
        val order = Orders.place(mapOf("driver" to "09121700001"))
        Phone.launchApp()
        val processing = Phone.nextScreen() as OrderProcessingActivity
        val expected = listOf(DriverStatus.MOVING_TO_ORIGIN, DriverStatus.I_REACHED_ORIGIN, DriverStatus.LOADING_DONE)
        expected.forEachIndexed { i, step ->
            assertTrue(Phone.texts(processing).contains(processing.getString(step.text)))
            processing.findViewById<android.view.View>(R.id.btn_status).performClick()
            assertTrue(Phone.waitFor { steps(order).size == i + 1 })
        }
        assertEquals(expected.map { it.value }, steps(order))
    }
}
