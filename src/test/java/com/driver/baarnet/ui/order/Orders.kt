package com.driver.baarnet.ui.order

import android.app.Activity
import android.app.KeyguardManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.driver.baarnet.Phone
import com.driver.baarnet.R
import com.driver.baarnet.services.MyFirebaseMessagingService
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** An order as the customer places it on the server, and the driver's side of it. */
object Orders {
    fun address(id: Int, lat: Double, lng: Double) =
        mutableMapOf<String, Any?>("id" to id, "title" to "Stop $id", "address" to "Street $id", "comment" to "",
            "mobile" to "0912000$id", "lat" to lat, "lng" to lng)

    fun place(fields: Map<String, Any?> = emptyMap()): Map<String, Any?> = Phone.server.addOrder(
        mutableMapOf<String, Any?>("cost" to 250000L, "fullname" to "Customer", "comment" to "Fragile",
            "source_address" to address(1, 35.70, 51.40),
            "destination_addresses" to arrayListOf(address(2, 35.75, 51.45))) + fields
    )

    /** The driver's order in progress, as an earlier run left it, resumed from the app's start. */
    fun resume(mobile: String, fields: Map<String, Any?> = emptyMap()): Pair<Map<String, Any?>, OrderProcessingActivity> {
        Phone.signIn(mobile)
        val order = place(mapOf("driver" to mobile) + fields)
        val orders = service().orderRepository
        runBlocking { orders.setOrderIsProcessing(true); orders.setCurrentOrderId(order["id"].toString()) }
        Phone.launchApp()
        return order to Phone.nextScreen() as OrderProcessingActivity
    }

    /** The phone lies locked, as when an offer wakes it; the order screens ask to dismiss the lock. */
    fun lockPhone() = shadowOf(Phone.app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

    /** The phone can play the offer's alarm sound (4 s long). */
    fun alarmPlays() = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://${Phone.app.packageName}/${R.raw.order_alarm}"), ShadowMediaPlayer.MediaInfo(4000, 0)
    )

    /** Delivers a push the server sent to the app's messaging service, as FCM would. */
    @Suppress("UNCHECKED_CAST")
    fun deliver(push: Map<String, Any?>) = service().onMessageReceived(
        RemoteMessage.Builder("driver").setData(push["data"] as Map<String, String>).build()
    )

    fun service(): MyFirebaseMessagingService =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Taps confirm on the message dialog the activity shows. */
    fun confirmDialog(activity: Activity) {
        val dialogs = { (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        Phone.waitFor { dialogs().isNotEmpty() }
        val dialog = dialogs().last()
        dialog.requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        Phone.settle()
    }
}
