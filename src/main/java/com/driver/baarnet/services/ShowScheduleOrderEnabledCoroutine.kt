/*
 * Shows the schedule-order-enabled notification under fixed id 101, with the title new_order and
 * the message enable_new_schedule_order, both read from resources. Tapping it opens MainActivity
 * with the open_cargo_reserved extra set to true.
 */
package com.driver.baarnet.services

import android.content.Intent
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

/**
 * Coroutine implementation for ShowScheduleOrderEnabled
 */
internal class ShowScheduleOrderEnabledCoroutine(
    private val service: MyFirebaseMessagingService,
) {
    operator fun invoke() {
        val intent = Intent(service, MainActivity::class.java)
        intent.putExtra("open_cargo_reserved", true)
        NotificationHelper(service).showNotification(
            title = service.resources.getString(R.string.new_order),
            message = service.resources.getString(R.string.enable_new_schedule_order),
            intent = intent,
            id = 101,
        )
    }

}
