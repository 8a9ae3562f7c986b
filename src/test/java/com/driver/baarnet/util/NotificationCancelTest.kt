/*
 * Posts notifications through NotificationHelper and reads back what NotificationManager shows. It
 * checks that an empty title posts nothing, that id 102 is marked non-clearable, and that
 * cancelNotification removes one id while cancelAll removes the rest.
 */
package com.driver.baarnet.util

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.driver.baarnet.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class NotificationCancelTest {

    @Test
    fun notificationsAreCancelledByIdOrAllAtOnce() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        val helper = NotificationHelper(context)
        // Sorted so the assertions don't depend on the order in which the manager lists
        // notifications.
        fun shown() = manager.activeNotifications.map { it.id }.sorted()
        listOf(101, 102, 112).forEach { helper.showNotification("title", "body", null, it) }
        // Id 120 must never show, which is why the expected lists hold only 101, 102 and 112.
        helper.showNotification("", "no title posts nothing", null, 120)
        // 102 (the driver is online) can't be swiped away.
        assertTrue(manager.activeNotifications.first { it.id == 102 }.notification.flags and Notification.FLAG_NO_CLEAR != 0)
        helper.cancelNotification(101)
        assertEquals(listOf(102, 112), shown())
        helper.cancelAll()
        assertEquals(emptyList<Int>(), shown())
    }
}
