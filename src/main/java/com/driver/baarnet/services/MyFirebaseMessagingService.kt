/*
 * Receives Firebase Cloud Messaging callbacks and routes each data message by its numeric "result"
 * field to a handler that parses the JSON "data" field with Gson and then shows, records or
 * broadcasts order, cargo, chat or test events. Every callback hands its work to one IO-dispatcher
 * scope through launchInScope, and onDestroy cancels that scope. Most handlers first require a
 * non-empty "user_token" from the data store and switch to the main dispatcher before calling the
 * notification helpers. A token refresh stores the token locally, then uploads it with bounded
 * retries.
 */
package com.driver.baarnet.services

import android.content.Context
import app.model.CancelOrderResponse
import app.model.CargoNotificationData
import app.model.EndOrderResponse
import app.model.NewOrderResponse
import app.model.Order
import app.model.OrderActivationEvent
import app.model.TestNotification
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.NotificationRepository
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MyFirebaseMessagingService : MyFirebaseMessagingServiceBase() {

    /**
     * Hilt fills these lateinit fields when the service is created, so the callbacks below can use
     * them without null checks.
     */
    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    @Inject
    lateinit var notificationEventBus: NotificationEventBus

    /**
     * With a SupervisorJob, a failure in one launched handler does not cancel the scope or the
     * other handlers still running.
     */
    private val job = SupervisorJob()
    /**
     * Repository and data store calls run on IO, and each handler switches to Main only for the
     * final notification or UI call.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Reads a flag from the private "app_prefs" SharedPreferences file and falls back to false
     * when the key was never written.
     */
    fun isOrderProcessing(): Boolean {
        val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_order_processing", false)
    }

    /**
     * This returns at once while routing runs in the background scope, so two messages can be
     * processed at the same time and need not finish in arrival order.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        launchInScope {
            routeRemoteMessage(message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved locally before the upload, so it is kept even when no user_token
        // exists and sendRegistrationToServer skips the upload.
        launchInScope {
            notificationRepository.saveFcmToken(token)
            sendRegistrationToServer(token)
        }
    }

    private suspend fun routeRemoteMessage(remoteMessage: RemoteMessage) {
        // A message with no "result" key is dropped here; a non-numeric value becomes null and,
        // like any code not listed, matches no branch.
        val result = remoteMessage.data["result"] ?: return
        when (result.toIntOrNull()) {
            2 -> processNewOrder(remoteMessage)
            3 -> showCancelRequest(remoteMessage)
            5 -> showOrderEnabled(remoteMessage)
            7 -> sendNewMessage(remoteMessage)
            11 -> sendNewCargo(remoteMessage)
            13 -> sendNewMultipleCargo(remoteMessage)
            30 -> showCancelScheduleOrder(remoteMessage)
            50 -> showScheduleOrderEnabled()
            // Codes 77 and 7777 share one handler and differ only in the endByAdmin flag: true for
            // 77, false for 7777.
            77 -> showEndOrder(true, remoteMessage)
            7777 -> showEndOrder(false, remoteMessage)
            5050 -> showCancelScheduleOrderByAdmin(remoteMessage)
            900 -> receiveTestNotification(remoteMessage)
        }
    }

    private suspend fun receiveTestNotification(remoteMessage: RemoteMessage) {
        // With a null or empty token the let block is skipped, so nothing is parsed or shown; the
        // same gate recurs in the other handlers.
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                // Backslashes are stripped before parsing, so a "data" value that arrives with
                // escaped quotes still reads as plain JSON.
                val dataStr = remoteMessage.data["data"]?.replace("\\", "")
                val data = Gson().fromJson(dataStr, TestNotification::class.java)
                withContext(Dispatchers.Main) {
                    ReceiveTestNotificationCoroutine(this@MyFirebaseMessagingService, data)()
                }
            }
    }

    /**
     * Each block is wrapped in SafeLaunchCoroutine, which is invoked with the launched coroutine
     * as its scope.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch {
            SafeLaunchCoroutine(block)(this)
        }
    }

    private suspend fun sendNewCargo(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val dataStr = remoteMessage.data["data"]?.replace("\\", "")
                val data = Gson().fromJson(dataStr, CargoNotificationData::class.java)
                withContext(Dispatchers.Main) {
                    SendNewCargoCoroutine(this@MyFirebaseMessagingService, data)()
                }
            }
    }

    /**
     * Unlike the cargo handlers, this one does not gate on user_token; the stored value, whatever
     * it is, is passed on to SendNewMessageCoroutine.
     */
    private suspend fun sendNewMessage(remoteMessage: RemoteMessage) {
        val dataStr = remoteMessage.data["data"]?.replace("\\", "")
        val notificationDetails = Gson().fromJson(dataStr, CargoNotificationData::class.java)
        val userToken = dataStoreRepository.getString("user_token")
        withContext(Dispatchers.Main) {
            SendNewMessageCoroutine(
                this@MyFirebaseMessagingService,
                notificationDetails,
                userToken
            )()
        }
    }

    private suspend fun sendNewMultipleCargo(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val dataStr = remoteMessage.data["data"]?.replace("\\", "")
                val notificationDetails = Gson().fromJson(dataStr, CargoNotificationData::class.java)
                // For example, a stored 125 becomes 126 and 128 becomes 129, while 129, or any
                // value outside the range, wraps to 120.
                var lastCargoNotification = notificationRepository.getLastCargoNotificationId()
                // Cargo notification ids cycle through 120..129
                lastCargoNotification =
                    if (lastCargoNotification in 120 until 129) ++lastCargoNotification else 120
                // The id is persisted before the notification is shown, so the next multi-cargo
                // message advances from this value.
                notificationRepository.saveLastCargoNotificationId(lastCargoNotification)
                withContext(Dispatchers.Main) {
                    SendNewMultipleCargoCoroutine(
                        this@MyFirebaseMessagingService,
                        notificationDetails,
                        lastCargoNotification
                    )()
                }
            }
    }

    private suspend fun processNewOrder(remoteMessage: RemoteMessage) {
        val dataStr = remoteMessage.data["data"]
        // Unlike the cargo handlers, this payload is parsed without stripping backslashes.
        val data = Gson().fromJson(dataStr, NewOrderResponse::class.java)
        val pushId = data.pushId
        if (pushId != null) {
            // The order is shown only after the server acknowledges the push with status
            // 200. A missing pushId means nothing is acknowledged or shown. The ack is sent before
            // any user_token check, and showNewOrderRequest applies that check.
            notificationRepository.sendNewOrderAck(pushId).collect { result ->
                if (result is CallResult.Success && result.data.status == 200) {
                    // Every emission of the ack flow is checked, so Loading or Error results, or a
                    // status other than 200, show nothing.
                    showNewOrderRequest(data)
                }
            }
        }
    }

    private suspend fun sendRegistrationToServer(token: String) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                // Up to five upload attempts are made, and each loop pass calls
                // sendFcmTokenToServer afresh and collects its whole flow.
                var retryCount = 0
                var shouldRetry = true
                val baseDelay = 500L
                val maxRetries = 5
                while (retryCount < maxRetries && shouldRetry) {
                    notificationRepository.sendFcmTokenToServer(token).collect { result ->
                        when (result) {
                            is CallResult.Error -> {
                                // The backoff is linear: after errors one to four the delay is
                                // 500, 1000, 1500 and 2000 ms, and the fifth error ends the loop
                                // without waiting.
                                retryCount++
                                if (retryCount < maxRetries) {
                                    delay(baseDelay * retryCount)
                                } else {
                                    shouldRetry = false
                                }
                            }

                            is CallResult.Loading -> {}
                            is CallResult.Success -> shouldRetry = false
                        }
                    }
                }
            }
    }

    private suspend fun showCancelRequest(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                // The cancel payload is parsed as is, without stripping backslashes, and the same
                // holds for the two schedule-cancel handlers below.
                val data = Gson().fromJson(
                    remoteMessage.data["data"],
                    CancelOrderResponse::class.java
                )
                withContext(Dispatchers.Main) {
                    ShowCancelRequestCoroutine(this@MyFirebaseMessagingService, data)()
                }
            }
    }

    private suspend fun showCancelScheduleOrder(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val data = Gson().fromJson(
                    remoteMessage.data["data"],
                    CancelOrderResponse::class.java
                )
                withContext(Dispatchers.Main) {
                    // This handler and the admin one parse the same CancelOrderResponse and differ
                    // only in which notify helper they call.
                    notifyScheduleOrderCancelled(this@MyFirebaseMessagingService, data)
                }
            }
    }

    private suspend fun showCancelScheduleOrderByAdmin(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val data = Gson().fromJson(
                    remoteMessage.data["data"],
                    CancelOrderResponse::class.java
                )
                withContext(Dispatchers.Main) {
                    notifyScheduleOrderCancelledByAdmin(this@MyFirebaseMessagingService, data)
                }
            }
    }

    private suspend fun showEndOrder(endByAdmin: Boolean, remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val response = Gson().fromJson(remoteMessage.data["data"], EndOrderResponse::class.java)
                // An end notice is shown only for the order this device has stored as current; for
                // example, an orderId of 42 is ignored while 17 is current.
                if (orderRepository.getCurrentOrderId() == response.orderId)
                    withContext(Dispatchers.Main) {
                        notifyOrderEnded(this@MyFirebaseMessagingService, response, endByAdmin)
                    }
            }
    }

    private suspend fun showNewOrderRequest(newOrderResponse: NewOrderResponse) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                withContext(Dispatchers.Main) {
                    openNewOrderRequest(this@MyFirebaseMessagingService, newOrderResponse)
                }
            }
    }

    private suspend fun showOrderEnabled(remoteMessage: RemoteMessage) {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                val order = Gson().fromJson(remoteMessage.data["data"], Order::class.java)
                // The processing flag and order id are stored before the EventBus post and the
                // notification, so both happen after the repository is updated. A null orderId
                // leaves the previously stored current id in place.
                orderRepository.setOrderIsProcessing(true)
                val orderId = order.orderId
                if (orderId != null) {
                    orderRepository.setCurrentOrderId(orderId)
                }
                EventBus.getDefault().post(OrderActivationEvent("enable_order_by_admin", order))
                withContext(Dispatchers.Main) {
                    notifyOrderEnabled(this@MyFirebaseMessagingService, order)
                }
            }
    }

    /**
     * Code 50 carries no payload to read; only the token gate applies.
     */
    private suspend fun showScheduleOrderEnabled() {
        dataStoreRepository.getString("user_token").takeIf { !it.isNullOrEmpty() }
            ?.let {
                withContext(Dispatchers.Main) {
                    ShowScheduleOrderEnabledCoroutine(this@MyFirebaseMessagingService)()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops running handlers and pending retry delays, and launches made
        // after this point do not run.
        scope.cancel()
    }
}
