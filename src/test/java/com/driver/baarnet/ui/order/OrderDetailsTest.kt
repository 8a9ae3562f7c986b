package com.driver.baarnet.ui.order

import android.content.Intent
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** J18: the driver's order shows its costs from the server; print shares the server's PDF. */
@RunWith(AppTestRunner::class)
class OrderDetailsTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun showsCostsAndSharesThePrintedPdf() {
        Phone.signIn("09121800001")
        val order = Orders.place(mapOf("driver" to "09121800001", "cost" to 420000L))
        val details = Phone.launch(Intent(Phone.app, OrderDetailsActivity::class.java)
            .putExtra("current_order_id", order["id"].toString()).putExtra("show_bill_of_lading_button", true))
        assertTrue(Phone.waitFor { Phone.texts(details).any { it.contains("420,000") } })
        details.findViewById<android.view.View>(R.id.btn_send_bill_of_lading).performClick()
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        val share = shadowOf(Phone.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        val pdf = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${Phone.app.packageName}.provider", pdf.authority)
    }
}
