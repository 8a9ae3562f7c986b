/*
 * Broadcasts ACTION_BOOT_COMPLETED and checks which location-service start follows, if any, for
 * the online status and order flags saved in the data store.
 */
package com.driver.baarnet.services

import android.content.Intent
import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.app.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** After a reboot, the tracking the stored state names starts again. */
@RunWith(AppTestRunner::class)
class BootReceiverTest {
    private val store get() = (Phone.app as MyApplication).userRepository.dataStore

    @Before
    fun setUp() = Phone.setUp()

    /**
     * Waits up to 3000 ms for a started service and then pops it. Each call therefore sees only
     * the start its own broadcast caused, and null means nothing started in that time.
     */
    private fun boot(): Intent? {
        Phone.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Phone.waitFor(3000) { shadowOf(Phone.app).peekNextStartedService() != null }
        return shadowOf(Phone.app).nextStartedService
    }

    @Test
    fun bootRestartsWhatWasRunningAndNothingWhenOffline() {
        Phone.signIn("09120000701")
        runBlocking { store.putInt("user_online_status", 3) }
        // Status 3 starts nothing and status 2 starts online mode. A processing order with an id
        // then starts order mode instead.
        assertNull(boot())
        runBlocking { store.putInt("user_online_status", 2) }
        assertEquals("online_state", boot()?.getStringExtra("track_use_case"))
        runBlocking { store.putBoolean("order_is_processing", true); store.putString("current_order_id", "9") }
        assertEquals("order_processing", boot()?.getStringExtra("track_use_case"))
    }
}
