/*
 * Posts an end-of-order notification that opens the main screen. The body starts with the order
 * code. It then says either that an admin ended the order, or that the customer paid, naming the
 * payment type. It passes 104 to NotificationHelper.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.EndOrderResponse
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

fun notifyOrderEnded(
        firebaseMessagingService: MyFirebaseMessagingService,
        response: EndOrderResponse,
        endByAdmin: Boolean
) {
    val intent = Intent(firebaseMessagingService, MainActivity::class.java)
    // The if expression takes the rest of the concatenation as its else branch. So the payment
    // part appears only when endByAdmin is false. For code 123 and type cash the body reads order,
    // 123, by-customer text, cash, paid.
    NotificationHelper(firebaseMessagingService).showNotification(
            firebaseMessagingService.resources.getString(R.string.end_order),
            firebaseMessagingService.resources.getString(R.string.order) + " " + response.orderCode + " " + if (endByAdmin) firebaseMessagingService.getString(
                    R.string.end_by_admin
            ) else firebaseMessagingService.getString(R.string.by_customer_as) + " " + response.orderPaymentType + " " + firebaseMessagingService.getString(
                    R.string.paid
            ),
            intent,
            104
    )
}
