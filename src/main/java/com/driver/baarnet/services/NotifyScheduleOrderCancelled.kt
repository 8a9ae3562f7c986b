/*
 * Posts a notification that a scheduled order was cancelled by the customer, showing the order
 * code. Its intent opens the main screen with the open_cargo_reserved flag set. It passes 105 to
 * NotificationHelper.
 */
package com.driver.baarnet.services

import android.content.Intent
import app.model.CancelOrderResponse
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

fun notifyScheduleOrderCancelled(
        firebaseMessagingService: MyFirebaseMessagingService,
        response: CancelOrderResponse
) {
    val intent = Intent(firebaseMessagingService, MainActivity::class.java)
    // The flag is put on the intent before the intent is handed to NotificationHelper.
    intent.putExtra("open_cargo_reserved", true)
    NotificationHelper(firebaseMessagingService).showNotification(
            firebaseMessagingService.resources.getString(R.string.cancel_schedule_order), //? دریافت عنوان رویداد برنامه ریزی شده
            firebaseMessagingService.resources.getString(R.string.order) + " " + response.code + " " + firebaseMessagingService.getString(
                R.string.cancel_by_customer
            ), //? توّضیح رویداد برنامه ریزی شده
            intent,
            105
    )
}
