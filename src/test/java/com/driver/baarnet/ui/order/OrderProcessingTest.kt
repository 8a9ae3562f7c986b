/*
 * Tests OrderProcessingActivity for an order in progress. Each tap of the status button sends the
 * next DriverStatus to the server, and signing at the destination leads through the invoice and
 * payment dialogs. Rotation, routing, dialing and a customer's cancel are also covered. steps
 * reads the statuses in the order's _steps list, in the order they were recorded. payCash calls
 * sign, which returns the invoice dialog's view, and dialog waits until a tagged DialogFragment
 * has a view.
 */
package com.driver.baarnet.ui.order

import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import kotlinx.coroutines.runBlocking
import enums.DriverStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The order in progress resumes from the start; each tap sends the next step to the server. */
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
        // After sign-in, starting the app with an order assigned to the driver must resume
        // straight into processing.
        Phone.launchApp()
        val processing = Phone.nextScreen() as OrderProcessingActivity
        val expected = listOf(DriverStatus.MOVING_TO_ORIGIN, DriverStatus.I_REACHED_ORIGIN, DriverStatus.LOADING_DONE)
        expected.forEachIndexed { i, step ->
            val button = processing.findViewById<android.widget.Button>(R.id.btn_status)
            // Waits until the button shows this step's text before tapping, so each tap sends the
            // expected step.
            assertTrue(Phone.waitFor { button.text == processing.getString(step.text) })
            button.performClick()
            // A count of i + 1 means exactly one new step per tap; for three taps the list ends
            // with 3 entries.
            assertTrue(Phone.waitFor { steps(order).size == i + 1 })
        }
        // Checks the order of the steps, not only their count.
        assertEquals(expected.map { it.value }, steps(order))
    }

    @Test
    fun atTheDestinationTheSignatureIsSubmittedWithTheReceiversName() {
        val (order, processing) = Orders.resume("09121700002", mapOf("latest_status" to DriverStatus.I_REACHED_DESTINATION.value))
        sign(order, processing)
        // signature_owner must be the name that sign typed.
        assertEquals("Receiver", Phone.server.order(order["id"])["signature_owner"])
    }

    /** Signs at the destination; the invoice dialog shows. */
    private fun sign(order: Map<String, Any?>, processing: OrderProcessingActivity): View {
        // At I_REACHED_DESTINATION the status button opens the signature form.
        processing.findViewById<View>(R.id.btn_status).performClick()
        Phone.settle()
        processing.findViewById<EditText>(R.id.et_full_name).setText("Receiver")
        val pad = processing.findViewById<View>(R.id.signature_pad)
        // Down, move and up at (10,10), (30,20) and (50,30) draw one stroke, so the pad is not
        // empty when the signature is sent.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f + 20 * i, 10f + 10 * i, 0))
        }
        processing.findViewById<View>(R.id.btn_send_signature).performClick()
        // SIGNATURE_TAKEN must be the last step recorded before the invoice dialog is read.
        assertTrue(Phone.waitFor { steps(order).lastOrNull() == DriverStatus.SIGNATURE_TAKEN.value })
        return dialog(processing, "INVOICE_CONFIRMATION_DIALOG_FRAGMENT")
    }

    private fun dialog(processing: OrderProcessingActivity, tag: String): View {
        // Waits for both the fragment and its view, so requireView below cannot throw.
        assertTrue(Phone.waitFor { (processing.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null })
        return (processing.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Signs, confirms the invoice and pays in cash; the payment dialog shows the paid state. */
    private fun payCash(mobile: String): Pair<Map<String, Any?>, OrderProcessingActivity> {
        val (order, processing) = Orders.resume(mobile, mapOf("latest_status" to DriverStatus.I_REACHED_DESTINATION.value))
        // Confirming the invoice must record CARGO_UNLOADED.
        sign(order, processing).findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(Phone.waitFor { steps(order).lastOrNull() == DriverStatus.CARGO_UNLOADED.value })
        val payment = dialog(processing, "PAYMENT_DIALOG_FRAGMENT")
        payment.findViewById<View>(R.id.btn_cash).performClick()
        // Rereads the dialog on each call, since its view may be replaced.
        val paid = { dialog(processing, "PAYMENT_DIALOG_FRAGMENT").findViewById<TextView>(R.id.tv_cost).text }
        assertTrue(Phone.waitFor { paid() == processing.getString(R.string.paid) })
        return order to processing
    }

    @Test
    fun aTurnedPhoneKeepsThePaidStateAndClosesTheInvoiceThatLostItsButtons() {
        val (_, paid) = payCash("09121900005")
        // The paid text must still show after rotation.
        val turned = Phone.rotate(paid) as OrderProcessingActivity
        assertEquals(turned.getString(R.string.paid), dialog(turned, "PAYMENT_DIALOG_FRAGMENT").findViewById<TextView>(R.id.tv_cost).text)
        // A second order is signed and rotated while its invoice dialog is open; that restored
        // dialog must be removed.
        val (order, processing) = Orders.resume("09121900006", mapOf("latest_status" to DriverStatus.I_REACHED_DESTINATION.value))
        sign(order, processing)
        val again = Phone.rotate(processing) as OrderProcessingActivity
        assertTrue(Phone.waitFor { again.supportFragmentManager.findFragmentByTag("INVOICE_CONFIRMATION_DIALOG_FRAGMENT") == null })
    }

    @Test
    fun cashPaymentFinishesTheOrderAndReturnsToMain() {
        val (order, processing) = payCash("09121900004")
        // A cash payment ends with ORDER_FINISHED as the last step and the order's status DONE on
        // the server.
        assertEquals(DriverStatus.ORDER_FINISHED.value, steps(order).last())
        assertEquals(BackendServer.DONE, Phone.server.order(order["id"])["status"])
        // Drops earlier activity starts, so nextScreen sees only what close starts.
        shadowOf(Phone.app).clearNextStartedActivities()
        dialog(processing, "PAYMENT_DIALOG_FRAGMENT").findViewById<View>(R.id.btn_close).performClick()
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
        val orders = Orders.service().orderRepository
        // Closing must also clear the local processing flag and current id.
        runBlocking { assertFalse(orders.orderIsProcessing()); assertEquals("", orders.getCurrentOrderId()) }
    }

    @Test
    fun routingOpensTheMapAppAndTheCallButtonsDial() = try {
        Phone.server.setSupportTel("02119000000")
        val (_, processing) = Orders.resume("09121900002", mapOf("latest_status" to DriverStatus.MOVING_TO_ORIGIN.value))
        shadowOf(Phone.app).clearNextStartedActivities()
        processing.findViewById<View>(R.id.tv_routing).performClick()
        // Routing asks for confirmation before the map app starts.
        Orders.confirmDialog(processing)
        val route = shadowOf(Phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The geo URI carries the coordinates with six decimal places.
        assertEquals("geo:35.700000,51.400000", route.dataString)
        processing.findViewById<View>(R.id.iv_phone).performClick()
        // The phone icon dials the number on the order as resumed.
        assertEquals("tel:09120001", shadowOf(Phone.app).nextStartedActivity.dataString)
        processing.findViewById<View>(R.id.btn_support).performClick()
        // The support number comes from the server, so the dial starts only later.
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        assertEquals("tel:02119000000", shadowOf(Phone.app).nextStartedActivity.dataString)
    } finally {
        Phone.server.setSupportTel("02100000000")
    }

    @Test
    fun theCustomersCancelOpensTheCancellation() {
        // Resumed at the default status, with no fields passed.
        val (order, _) = Orders.resume("09121700003")
        Phone.server.cancelOrder(order["id"])
        // The last push is the cancellation the server just made.
        Orders.deliver(Phone.server.pushes().last())
        assertEquals(OrderCancellationActivity::class.java, Phone.nextScreen()?.javaClass)
    }
}
