/*
 * Reacts to a cancel-order payload for the order now in progress. It either sends a local
 * order_canceled broadcast carrying the order id, or starts OrderCancellationActivity in a fresh
 * task.
 */
package com.driver.baarnet.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.CancelOrderResponse
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity

/**
 * Coroutine implementation for ShowCancelRequest
 */
internal class ShowCancelRequestCoroutine(
    private val service: MyFirebaseMessagingService,
    private val response: CancelOrderResponse,
) {
    suspend operator fun invoke() {
        // Does nothing unless an order is processing and its id matches orderId.
        if (!service.orderRepository.orderIsProcessing()) {
            return
        }
        val id = service.orderRepository.getCurrentOrderId()
        if (id == response.orderId) {
            // This check is on the service itself, separate from the repository check above. Its
            // result chooses between the broadcast and the activity launch.
            if (service.isOrderProcessing()) {
                val intent = Intent("order_canceled")
                intent.putExtra("current_order_id", response.orderId)
                LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
            } else {
                val intent = Intent(service, OrderCancellationActivity::class.java)
                // NEW_TASK lets the activity start from a service context, and CLEAR_TASK clears
                // the task's existing activities first.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                service.startActivity(intent)
            }
        }
    }

}
