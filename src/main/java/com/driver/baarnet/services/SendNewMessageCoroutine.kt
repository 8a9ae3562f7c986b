/*
 * Shows a new-message notification with fixed id 130, using the payload title and body, with empty
 * text when the body is null. Where a tap leads depends on the token passed in: MainActivity with
 * open_notifications, or LoginActivity.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.CargoNotificationData
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

/**
 * Coroutine implementation for SendNewMessage
 */
internal class SendNewMessageCoroutine(
    private val service: MyFirebaseMessagingService,
    private val notificationDetails: CargoNotificationData,
    private val token: String?,
) {
    operator fun invoke() {
        NotificationHelper(service).showNotification(
            title = notificationDetails.title,
            message = notificationDetails.body.orEmpty(),
            intent = if (!token.isNullOrEmpty()) {
                Intent(service, MainActivity::class.java).apply {
                    putExtra("open_notifications", true)
                }
            } else {
                // A null or empty token falls through to here, so the tap opens LoginActivity with
                // no extras.
                Intent(service, LoginActivity::class.java)
            },
            id = 130,
        )
    }

}
