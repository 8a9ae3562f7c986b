/*
 * Builds and posts the app's status-bar notifications on one shared high-importance channel with a
 * bundled sound, and cancels or looks them up by id. The two public build paths are
 * createNotification and showNotification. Each stops early on a null or empty title, wraps an
 * optional Intent in a PendingIntent and hands off to buildNotification. buildNotification also
 * registers the channel on Android 8.0 and later. Only showNotification posts the result;
 * createNotification returns it for the caller to post.
 */
package com.driver.baarnet.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.driver.baarnet.R

class NotificationHelper(private val context: Context) {

    companion object {
        /**
         * Every builder here uses this channel id. On Android 8.0+ the sound, lights and vibration
         * set when the channel is created govern its notifications, and re-creating an existing
         * channel does not change them.
         */
        const val channelId = "baarnet_driver_channel"
    }

    /**
     * Removes every notification this app has posted; any exception is printed and swallowed, so
     * the caller gets no sign of failure.
     */
    fun cancelAll() {
        try {
            val manager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the notification posted under this id (with no tag). Failures are printed and
     * swallowed.
     */
    fun cancelNotification(notificationId: Int) {
        try {

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notificationId)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the channel on Android 8.0+ and finishes the caller's builder. The title fills
     * both the content title and the subtext, and the message fills both the collapsed text and
     * the expanded big-text body.
     */
    private fun buildNotification(
            builder: NotificationCompat.Builder,
            title: String?,
            message: String?,
            pendingIntent: PendingIntent?,
            alarmSound: Uri?,
            notificationId: Int
    ): Notification {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Fallback for null pending intent
        val safeIntent = pendingIntent ?: PendingIntent.getActivity(
            context,
            0,
            Intent(),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every build. The first call creates the channel with high importance, a
            // red light and a vibration pattern of 0 ms wait, 1000 ms on, 500 ms off and 1000 ms
            // on.
            val notificationChannel = NotificationChannel(channelId, "Your Notifications", NotificationManager.IMPORTANCE_HIGH).apply {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                description = ""
                enableLights(true)
                lightColor = Color.RED
                vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                // The channel sound applies from Android 8.0; the builder's setSound below covers
                // older versions.
                setSound(alarmSound, attributes)
                enableVibration(true)
            }

            notificationManager.createNotificationChannel(notificationChannel)

            // Check for Do Not Disturb bypass
            val channel = notificationManager.getNotificationChannel(channelId)
            channel?.canBypassDnd()
        }

        // BigTextStyle has a member apply(), so the scope function is not reachable here.
        val bigTextStyle = NotificationCompat.BigTextStyle().also {
            it.bigText(message)
        }

        val notification = builder
            .setSubText(title)
            .setWhen(0)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentIntent(safeIntent)
            .setSound(alarmSound)
            .setStyle(bigTextStyle)
            .setSmallIcon(R.drawable.ic_launcher_small)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_small))
            .setContentText(message)
            .build()

        // Notification id 102 replaces all flags so it cannot be cleared
        if (notificationId == 102) {
            notification.flags = Notification.FLAG_NO_CLEAR
        }

        return notification
    }

    /**
     * Only Android 6.0+ exposes active notifications, so older versions always report false. The
     * scan covers only this app's notifications and matches by id alone, ignoring tag.
     */
    fun isNotificationShown(notificationId: Int): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (statusBarNotification in manager.activeNotifications) {

                if (statusBarNotification.id == notificationId) {
                    return true
                }
            }
        }
        return false
    }

    fun createNotification(
            title: String?,
            message: String?,
            intent: Intent?,
            notificationId: Int
    ): Notification? {

        // TextUtils.isEmpty treats null and empty alike, so either one returns null without
        // building anything.
        if (TextUtils.isEmpty(title)) return null

        val pendingIntent: PendingIntent?
        val builder: NotificationCompat.Builder
        val alarmSound: Uri

        if (intent != null) {

            // setFlags overwrites every flag already on the caller's Intent. With CLEAR_TOP and
            // SINGLE_TOP, an existing instance of the target activity has the activities above it
            // cleared and receives the Intent through onNewIntent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Every PendingIntent here uses request code 0. With FLAG_UPDATE_CURRENT, a later
            // Intent that matches an earlier one by action, data, type, component and categories
            // replaces its extras.
            pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            builder = NotificationCompat.Builder(context, channelId)

            // Points at the bundled ding raw resource through an android.resource URI, so both the
            // channel and the builder can play it.
            alarmSound = ("android.resource://" + context.packageName + "/" + R.raw.ding).toUri()
        }
        else {

            builder = NotificationCompat.Builder(context, channelId)

            alarmSound = ("android.resource://" + context.packageName + "/" + R.raw.ding).toUri()

            pendingIntent = null
        }

        return buildNotification(builder, title, message, pendingIntent, alarmSound, notificationId)
    }

    fun showNotification(
            title: String?,
            message: String,
            intent: Intent?,
            id: Int
    ) {
        // A null or empty title posts nothing.
        if (TextUtils.isEmpty(title)) return

        val pendingIntent = intent?.let {
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }

        val builder = NotificationCompat.Builder(context, channelId)

        val alarmSound = ("android.resource://" + context.packageName + "/" + R.raw.ding).toUri()

        val notification = buildNotification(builder, title, message, pendingIntent, alarmSound, id)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same id replaces the notification already shown under that id.
        manager.notify(id, notification)
    }
}
