/*
 * Starts LocationService directly in online or order mode and reaches its private locationCallback
 * by reflection. Fixes are fed to it after the main looper's clock has been advanced. The
 * locations the replacement server received for the driver are then counted. Online mode must send
 * at most one fix per 100 seconds. Order mode must send fixes with the current order id, broadcast
 * them locally, and open the cancellation screen once the server has cancelled the order.
 */
package com.driver.baarnet.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.app.MyApplication
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The location service in its two modes, fed fixes as the fused provider would give them. */
@RunWith(AppTestRunner::class)
class LocationServiceTest {
    private val store get() = (Phone.app as MyApplication).userRepository.dataStore

    @Before
    fun setUp() = Phone.setUp()

    /**
     * The callback field is not set at once, so start waits for both the mode's foreground
     * notification id and a non-null callback before any fix is fed.
     */
    private fun start(mode: String, notificationId: Int): LocationService {
        val service = Robolectric.buildService(LocationService::class.java, Intent().putExtra("track_use_case", mode))
            .create().startCommand(0, 1).get()
        assertTrue(Phone.waitFor { shadowOf(service).lastForegroundNotificationId == notificationId && callback(service) != null })
        return service
    }

    private fun callback(service: LocationService) =
        LocationService::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }.get(service) as LocationCallback?

    /** A fix after the given time has passed on the phone's clock. */
    private fun fix(service: LocationService, afterSeconds: Long) {
        // idleFor moves the phone's clock and runs the looper tasks that fall due, so the service
        // sees the gap since its last fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(afterSeconds))
        callback(service)!!.onLocationResult(LocationResult.create(listOf(Location("fused").apply {
            latitude = 35.7; longitude = 51.4; time = System.currentTimeMillis()
        })))
        Phone.settle(5)
    }

    @Test
    fun onlineModeSendsAtMostEvery100Seconds() {
        val mobile = "09120000601"
        Phone.signIn(mobile)
        val service = start("online_state", 102)
        // A fix 101 s after start is sent. One 30 s later is within the limit and dropped, leaving
        // one location. Another 101 s later makes two.
        fix(service, 101)
        fix(service, 30)
        assertTrue(Phone.waitFor(3000) { Phone.server.locations(mobile).size == 1 })
        fix(service, 101)
        assertTrue(Phone.waitFor { Phone.server.locations(mobile).size == 2 })
    }

    @Test
    fun orderModeSendsAndBroadcastsThenCancelledOrderOpensCancellation() {
        val mobile = "09120000602"
        Phone.signIn(mobile)
        val id = Phone.server.addOrder(mapOf("driver" to mobile))["id"].toString()
        runBlocking { store.putBoolean("order_is_processing", true); store.putString("current_order_id", id) }
        val fixes = mutableListOf<Location>()
        LocalBroadcastManager.getInstance(Phone.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { fixes += intent.getParcelableExtra<Location>("driver_location")!! }
        }, IntentFilter("update_driver_location"))
        val service = start("order_processing", 103)
        // The wait for a second location is expected to time out. Only the 26 s fix is sent, with
        // the order id, and it is broadcast exactly once.
        fix(service, 26)
        fix(service, 10)
        Phone.waitFor(3000) { Phone.server.locations(mobile).size > 1 }
        assertEquals(listOf(id), Phone.server.locations(mobile).map { it["order_id"] })
        assertEquals(1, fixes.size)
        // Once the server has cancelled the order, the next fix, 26 s on, must lead to
        // OrderCancellationActivity being started.
        Phone.server.cancelOrder(id)
        fix(service, 26)
        assertTrue(Phone.waitFor { shadowOf(Phone.app).peekNextStartedActivity() != null })
        assertEquals(OrderCancellationActivity::class.java.name, shadowOf(Phone.app).nextStartedActivity.component?.className)
    }
}
