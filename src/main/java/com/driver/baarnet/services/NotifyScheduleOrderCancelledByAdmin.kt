package com.driver.baarnet.services

import android.content.Intent
import app.model.CancelOrderResponse
import com.driver.baarnet.R
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.util.NotificationHelper

/**
 * Matches notifyScheduleOrderCancelled except for two things: the body uses the cancelled-by-admin
 * text and the number passed is 106.
 */
fun notifyScheduleOrderCancelledByAdmin(
        firebaseMessagingService: MyFirebaseMessagingService,
        response: CancelOrderResponse
) {
    val intent = Intent(firebaseMessagingService, MainActivity::class.java)
    intent.putExtra("open_cargo_reserved", true)
    NotificationHelper(firebaseMessagingService).showNotification(
            firebaseMessagingService.resources.getString(R.string.cancel_schedule_order), //? دریافت عنوان رویداد برنامه ریزی شده
            firebaseMessagingService.resources.getString(R.string.order) + " " + response.code + " " + firebaseMessagingService.getString(
                R.string.cancel_by_admin
            ), //? توّضیح رویداد برنامه ریزی شده
            intent,
            106
    )
}
