/*
 * Runs as a started service that keeps sending the driver's position while they are online or
 * carrying out an order. onStartCommand checks permissions and a stored user token, then picks a
 * tracking mode from the intent extra or from the order repository. Each mode can post a
 * foreground notification and calls startLocationUpdates with its own interval and distance. Fixes
 * arrive on a HandlerThread, are saved to the session, and are throttled through
 * lastLocationUpdate before they are sent to the server or broadcast locally. The trackUseCase
 * field decides which notification, 102 or 103, is cancelled when the service or its task ends.
 */
package com.driver.baarnet.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.driver.baarnet.R
import com.driver.baarnet.data.repository.LocationRepository
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.driver.baarnet.ui.main.activity.MainActivity
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity
import com.driver.baarnet.util.NotificationHelper
import com.driver.baarnet.util.PermissionChecker
import app.model.Order
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionManager

/**
 * Hilt fills the three repositories during super.onCreate(), so they are ready by the time
 * onStartCommand runs.
 */
@AndroidEntryPoint
class LocationService : LocationServiceBase() {

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    /**
     * Built in onCreate; the cancels in onDestroy and onTaskRemoved depend on onCreate having run
     * first.
     */
    private lateinit var notificationHelper: NotificationHelper

    /**
     * Time of the last fix that passed the throttle, in epoch milliseconds; starting at 0 lets the
     * first fix through.
     */
    private var lastLocationUpdate = 0L

    /**
     * Set in onCreate and cleared in onDestroy; while it is null, the request and remove calls do
     * nothing.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Kept so the same object can be passed to removeLocationUpdates when updates restart or the
     * service is destroyed.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Its looper receives the location results, so fix handling runs off the main thread; a new
     * thread replaces it on each restart.
     */
    private var locationThread: HandlerThread? = null

    /**
     * Parsed from the start intent's current_order extra and only forwarded into the
     * order-processing notification's intent.
     */
    private var currentOrder: Order? = null

    /**
     * Empty means the mode comes from the order repository instead. onDestroy and onTaskRemoved
     * match only online_state and order_processing, so cargo_board cancels nothing there.
     */
    private var trackUseCase: String = ""

    /**
     * Returning null means clients cannot bind, so the service is only driven by start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        locationClient = LocationServices.getFusedLocationProviderClient(this)
        notificationHelper = NotificationHelper(context = this)
    }

    /**
     * Replaces any running request with a high-accuracy one at an interval of minTime ms that
     * fires only after minDistance metres. The early permission return backs the suppressed lint
     * warning. The callback captures trackUseCase and orderId, so they fix its branch for the life
     * of this request.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(
        trackUseCase: String,
        minTime: Long,
        minDistance: Float,
        orderId: String? = null
    ) {
        if (!PermissionChecker.hasLocationPermission()) {
            return
        }

        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            minTime
        ).setMinUpdateDistanceMeters(minDistance).build()

        // Removing the old callback and quitting its thread first keeps a second call from leaving
        // two requests delivering fixes.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationThread?.quitSafely()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the newest fix in a batch is used, and a null fix is skipped.
                val location: Location? = locationResult.lastLocation
                val currentTimeMillis = System.currentTimeMillis()

                location?.let {
                    // The fix is stored on every result, before the throttle is checked.
                    SessionManager.saveLocation(it.latitude, it.longitude)

                    // Online state sends to the server at most every 100 s; otherwise updates go out at most every 25 s
                    if (trackUseCase == "online_state" && currentTimeMillis > lastLocationUpdate + 100_000) {
                        lastLocationUpdate = currentTimeMillis
                        sendLocationToServer(it)
                    } else if (currentTimeMillis > lastLocationUpdate + 25_000) {
                        lastLocationUpdate = currentTimeMillis
                        // Order positions are posted only when an order id was passed in, and only
                        // the order_processing mode passes one.
                        orderId?.let { order_id -> sendOrderLocationToServer(order_id, it) }
                        broadcastLocation(it)
                    }
                }
            }
        }

        // A fresh thread is needed because the previous one was quit above, and start() must run
        // before its looper is read.
        locationThread = HandlerThread("LocationHandlerThread")
        locationThread!!.start()
        var looper = locationThread!!.looper

        locationCallback?.let {
            locationClient?.requestLocationUpdates(locationRequest, it, looper)
        }
    }

    /**
     * A mode string that matches no branch starts nothing, so the service gets neither updates nor
     * a foreground notification.
     */
    private fun handleUseCase(useCase: String) {
        when (useCase) {
            "online_state" -> {
                trackPositionOfOnlineState(true)
            }

            "order_processing" -> {
                // With no current order id, order_processing starts nothing.
                CoroutineScope(Dispatchers.Default).launch {
                    val orderId = orderRepository.getCurrentOrderId()
                    if (orderId.isNotEmpty()) {
                        trackPositionOfOrderProcessing(orderId)
                    }
                }
            }

            "cargo_board" -> {
                // cargo_board uses the online-state interval and callback branch but posts no
                // foreground notification.
                trackPositionOfOnlineState(false)
            }
        }
    }

    /**
     * Reads a flag from the app_prefs preferences, false when unset; showCancelRequest uses it to
     * choose between a broadcast and opening an activity.
     */
    private fun isOrderProcessing(): Boolean {
        return  getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("is_order_processing", false)
    }

    private fun broadcastLocation(location: Location) {
        val intent = Intent("update_driver_location").apply {
            putExtra("driver_location", location)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Each call launches its own coroutine, and SendLocationCollector discards the reply.
     */
    private fun sendLocationToServer(location: Location) {
        CoroutineScope(Dispatchers.Default).launch {
            locationRepository.sendLocation(location.latitude, location.longitude)
                .collect(SendLocationCollector)
        }
    }

    /**
     * Each reply goes to an OrderLocationCollector, which can call back into showCancelRequest
     * with this order id.
     */
    private fun sendOrderLocationToServer(orderId: String, location: Location) {
        CoroutineScope(Dispatchers.Default).launch {
            locationRepository.sendOrderLocation(orderId, location.latitude, location.longitude)
                .collect(OrderLocationCollector(this@LocationService, orderId))
        }
    }

    /**
     * Acts only when the repository reports an order in progress whose current id equals orderId,
     * so a 500 for a different order is ignored. The preference flag then picks the path: if set,
     * an order_canceled broadcast carries the id to local receivers; if not,
     * OrderCancellationActivity opens.
     */
    public fun showCancelRequest(orderId: String) {
        CoroutineScope(Dispatchers.Default).launch {
            val orderIsProcessing = orderRepository.orderIsProcessing()

            if (orderIsProcessing) {
                val currentOrderId = orderRepository.getCurrentOrderId()

                if (currentOrderId.isNotEmpty() && orderRepository.getCurrentOrderId() == orderId) {
                    withContext(Dispatchers.Main) {
                        val isOrderProcessing = isOrderProcessing()

                        if (isOrderProcessing) {
                            val intent = Intent("order_canceled").apply {
                                putExtra("current_order_id", orderId)
                            }
                            LocalBroadcastManager.getInstance(this@LocationService)
                                .sendBroadcast(intent)
                        } else {
                            val intent = Intent(this@LocationService, OrderCancellationActivity::class.java).apply {
                                // NEW_TASK is required to start an activity from a service
                                // context, and CLEAR_TASK drops the activities already in that
                                // task.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * With the flag set, notification 102 is replaced and the service is promoted to the
     * foreground. Updates are then requested every 120 s (2 × 60 × 1000 ms), and only after 1200 m
     * of movement.
     */
    private fun trackPositionOfOnlineState(showOnlineNotification: Boolean = true) {
        CoroutineScope(Dispatchers.Main).launch {
            if (showOnlineNotification) {
                val intent = Intent(this@LocationService, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                notificationHelper.cancelNotification(102)
                val notification = notificationHelper.createNotification(
                    getString(R.string.you_are_online),
                    null,
                    intent,
                    102
                )

                startForeground(102, notification!!)
            }
            withContext(Dispatchers.Default) {
                val timeInMillis = (2 * 60 * 1000).toLong()
                startLocationUpdates(
                    trackUseCase = "online_state",
                    minTime = timeInMillis,
                    minDistance = 1200f
                )
            }
        }

    }

    /**
     * Swaps online notification 102 for 103, whose tap opens OrderProcessingActivity with an
     * origin marker and the current order when it is known. Tracking then runs at a 30 s interval
     * with a 350 m minimum distance, posting positions for orderId.
     */
    private fun trackPositionOfOrderProcessing(orderId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            notificationHelper.cancelNotification(102)
            val notificationHelper = NotificationHelper(this@LocationService)
            val yourOrderIsProcessingMessage = getString(R.string.you_are_doing_order)
            val intent = Intent(this@LocationService, OrderProcessingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("opened_order_process_from", "location_service")
                currentOrder?.let {
                    putExtra("current_order", it)
                }
            }

            val notification = notificationHelper.createNotification(
                yourOrderIsProcessingMessage,
                null,
                intent,
                103
            )

            startForeground(103, notification!!)
            withContext(Dispatchers.Default) {
                startLocationUpdates(
                    trackUseCase = "order_processing",
                    minTime = 30_000L,
                    minDistance = 350f,
                    orderId = orderId
                )
            }

        }


    }

    /**
     * Runs when no mode was given. Order tracking starts only if an order is in progress and has a
     * non-empty id; every other case falls back to online-state tracking with its notification.
     */
    private fun checkCurrentOrder() {
        CoroutineScope(Dispatchers.Default).launch {
            val orderIsProcessing = orderRepository.orderIsProcessing()
            if (!orderIsProcessing) {
                trackPositionOfOnlineState()
            } else {
                val currentOrderId = orderRepository.getCurrentOrderId()
                if (currentOrderId.isEmpty()) {
                    trackPositionOfOnlineState()
                } else {
                    trackPositionOfOrderProcessing(orderId = orderRepository.getCurrentOrderId())
                }
            }
        }
    }

    /**
     * Starting requires both location and notification permission; startLocationUpdates checks the
     * location permission again.
     */
    private fun hasLocationPermissions(): Boolean {
        return PermissionChecker.hasLocationPermission() &&
                PermissionChecker.hasNotificationPermission()
    }

    /**
     * Stops delivery and drops the client and callback, then cancels the mode's notification: 102
     * for online_state, 103 for order_processing.
     */
    override fun onDestroy() {
        super.onDestroy()

        locationClient?.let { client ->
            locationCallback?.let { callback ->
                client.removeLocationUpdates(callback)
                // The thread is quit only when both the client and the callback were still set.
                CoroutineScope(Dispatchers.Default).launch {
                    locationThread?.quitSafely()
                }
            }
        }
        locationCallback = null
        locationClient = null

        if (trackUseCase.isNotEmpty()) {
            when (trackUseCase) {
                "online_state" -> {
                    notificationHelper.cancelNotification(102)
                }

                "order_processing" -> {
                    notificationHelper.cancelNotification(103)
                }
            }
        }
    }

    /**
     * Without both permissions, the service stops and is not recreated. START_STICKY lets the
     * system recreate it after it is killed; a restart brings a null intent, which leaves
     * trackUseCase empty and routes to checkCurrentOrder.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!hasLocationPermissions()) {
            stopSelf()
            return START_NOT_STICKY
        }

        CoroutineScope(Dispatchers.Default).launch {
            // Without a non-empty stored token, nothing is tracked, yet the service stays started.
            val token = dataStoreRepository.getString("user_token")
            if (token != null && token.isNotEmpty()) {
                trackUseCase = intent?.extras?.getString("track_use_case").orEmpty()

                currentOrder = if (intent != null) {
                    // API 33 and up use the typed getter; older versions use the deprecated
                    // untyped getter with a safe cast, so a value that is not an Order gives null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("current_order", Order::class.java)
                    } else {
                        @Suppress("Deprecation")
                        intent.getParcelableExtra<Parcelable>("current_order") as? Order
                    }
                } else {
                    null
                }

                if (trackUseCase.isNotEmpty()) {
                    handleUseCase(trackUseCase)
                } else if (trackUseCase.isEmpty()) {
                    checkCurrentOrder()
                }
            }
        }

        return START_STICKY
    }

    /**
     * Cancels the mode's notification when the task is removed; it stops neither the location
     * updates nor the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (trackUseCase.isNotEmpty()) {
            when (trackUseCase) {
                "online_state" -> {
                    notificationHelper.cancelNotification(102)
                }

                "order_processing" -> {
                    notificationHelper.cancelNotification(103)
                }
            }
        }
    }
}
