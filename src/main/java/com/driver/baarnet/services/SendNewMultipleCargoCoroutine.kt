/*
 * Shows a cargo notification whose tap opens MainActivity with open_cargo_board set to true. It is
 * posted under the caller-supplied lastCargoNotification id instead of a fixed one, and its
 * message is the payload body alone, empty when null.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.CargoNotificationData
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

/**
 * Coroutine implementation for SendNewMultipleCargo
 */
internal class SendNewMultipleCargoCoroutine(
    private val service: MyFirebaseMessagingService,
    private val notificationDetails: CargoNotificationData,
    private val lastCargoNotification: Int,
) {
    operator fun invoke() {
        val intent = Intent(service, MainActivity::class.java)
        intent.putExtra("open_cargo_board", true)
        val title = notificationDetails.title
        val body = notificationDetails.body.orEmpty()
        // The id comes from the constructor, so the caller controls which id each notification
        // gets.
        NotificationHelper(service).showNotification(
            title = title,
            message = body,
            intent = intent,
            id = lastCargoNotification,
        )
    }

}
