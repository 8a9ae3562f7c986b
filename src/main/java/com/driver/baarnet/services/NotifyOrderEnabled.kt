/*
 * Posts a new-order notification that opens the order processing screen when tapped. The intent
 * carries the order and a string marker naming the notification service as its source. It passes
 * 101 to NotificationHelper, the same number openNewOrderRequest uses.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.Order
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import com.driver.baarnet.util.NotificationHelper

fun notifyOrderEnabled(
        firebaseMessagingService: MyFirebaseMessagingService,
        order: Order
) {
    val intent = Intent(firebaseMessagingService, OrderProcessingActivity::class.java)
    NotificationHelper(firebaseMessagingService).showNotification(
            firebaseMessagingService.resources.getString(R.string.new_order), firebaseMessagingService.resources.getString(
            R.string.enable_new_order
    ), intent.apply {
        // These extras are added through apply on the intent expression itself, so they are in
        // place before showNotification receives it.
        putExtra("opened_order_process_from", "notification_service")
        putExtra("current_order", order)
    }, 101
    )
}
