/*
 * Restarts location tracking after the device boots. It reads the login token, the order flags and
 * the online status from the key-value store on a background coroutine, and passes the chosen mode
 * to LocationService in the "track_use_case" extra.
 */
package com.driver.baarnet.services

import android.content.Context
import android.content.Intent
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After a reboot, starts LocationService again in the mode the stored state names: an order in
 * progress, or the driver online (status 2). A logged-out or offline driver starts nothing.
 */
@AndroidEntryPoint
class BootCompletedIntentReceiver : BootCompletedReceiverBase() {

    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The base injects dataStoreRepository.
        super.onReceive(context, intent)
        // Any other action returns right after the base call, with no store read.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // goAsync keeps the broadcast alive past onReceive's return so the suspend reads can
        // finish; the finally block below ends it even if a read throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val token = dataStoreRepository.getString("user_token")
                if (!token.isNullOrEmpty()) {
                    // Both checks are needed: the flag set to true with an empty or missing order
                    // id counts as no order.
                    val orderInProgress = dataStoreRepository.getBoolean("order_is_processing") == true &&
                            !dataStoreRepository.getString("current_order_id").isNullOrEmpty()
                    val online = dataStoreRepository.getInt("user_online_status") == 2
                    if (orderInProgress || online) {
                        val serviceIntent = Intent(context, LocationService::class.java)
                        // An order in progress wins, so with both true the mode is
                        // order_processing.
                        serviceIntent.putExtra(
                            "track_use_case",
                            if (orderInProgress) "order_processing" else "online_state"
                        )
                        context.startService(serviceIntent)
                    }
                }
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
