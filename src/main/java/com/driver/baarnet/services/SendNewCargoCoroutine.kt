/*
 * Shows a new-cargo notification with fixed id 112 and the payload title. Tapping it opens
 * MainActivity with the open_cargo_board extra set to true.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.CargoNotificationData
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

/**
 * Coroutine implementation for SendNewCargo
 */
internal class SendNewCargoCoroutine(
    private val service: MyFirebaseMessagingService,
    private val notificationDetails: CargoNotificationData,
) {
    operator fun invoke() {
        val intent = Intent(service, MainActivity::class.java)
        intent.putExtra("open_cargo_board", true)
        val title = notificationDetails.title
        // The message is the payload body, then a single space, then the a_few_more_announcements
        // resource string.
        val body = notificationDetails.body + " " + service.getString(R.string.a_few_more_announcements)
        NotificationHelper(service).showNotification(
            title = title,
            message = body,
            intent = intent,
            id = 112,
        )
    }

}
