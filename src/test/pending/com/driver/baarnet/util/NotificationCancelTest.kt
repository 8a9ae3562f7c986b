package com.driver.baarnet.util

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.view.base.BaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Pending until NotificationHelper and BaseView are in the build (they need the app's R and LoginActivity).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCancelTest {

    @Test
    fun notificationsAreCancelledByIdFromHelperOrScreenAndAllAtOnce() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        val helper = NotificationHelper(context)
        fun shown() = manager.activeNotifications.map { it.id }.sorted()
        listOf(101, 102, 112).forEach { helper.showNotification("title", "body", null, it) }
        helper.showNotification("", "no title posts nothing", null, 120)
        // 102 (the driver is online) can't be swiped away.
        assertTrue(manager.activeNotifications.first { it.id == 102 }.notification.flags and Notification.FLAG_NO_CLEAR != 0)
        helper.cancelNotification(101)
        assertEquals(listOf(102, 112), shown())
        // Screens cancel by id through BaseView.showNotification (going offline cancels 102).
        object : BaseView { override fun getViewContext() = context }.showNotification(102)
        assertEquals(listOf(112), shown())
        helper.cancelAll()
        assertEquals(emptyList<Int>(), shown())
    }
}
