/*
 * Shows a test-order notification under fixed id 131, titled with the order_test string and using
 * the payload's message text, or empty text when it is null.
 */
package com.driver.baarnet.services

import app.model.TestNotification
import com.driver.baarnet.R
import com.driver.baarnet.util.NotificationHelper

/**
 * Coroutine implementation for ReceiveTestNotification
 */
internal class ReceiveTestNotificationCoroutine(
    private val service: MyFirebaseMessagingService,
    private val notificationDetails: TestNotification,
) {
    suspend operator fun invoke() {
        NotificationHelper(service).showNotification(
            title = service.getString(R.string.order_test),
            message = notificationDetails.messageText.orEmpty(),
            intent = null,
            id = 131,
        )
        // Emitted only after showNotification returns, so bus listeners hear of the test
        // notification once it has been handed off.
        service.notificationEventBus.emit(NotificationEvent.TestNotificationReceived)
    }

}
