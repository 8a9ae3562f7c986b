/*
 * Announces a new order in two ways: it posts a notification and it launches the new-order screen
 * right away. The same intent, carrying the order response, is used for both.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.NewOrderResponse
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.NewOrderActivity
import com.driver.baarnet.util.NotificationHelper

fun openNewOrderRequest(
        firebaseMessagingService: MyFirebaseMessagingService,
        newOrderResponse: NewOrderResponse
) {
    val intent = Intent(firebaseMessagingService, NewOrderActivity::class.java)
    intent.putExtra("order_details", newOrderResponse)
    NotificationHelper(firebaseMessagingService).showNotification(
            firebaseMessagingService.resources.getString(R.string.new_order), firebaseMessagingService.resources.getString(
            R.string.you_have_new_order
    ), intent, 101
    )
    // These flags are set only after showNotification has received the intent. NEW_TASK is
    // required to start an activity from a Service context. With SINGLE_TOP, an instance of the
    // screen already on top is reused instead of stacked.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
    firebaseMessagingService.startActivity(intent)
}
