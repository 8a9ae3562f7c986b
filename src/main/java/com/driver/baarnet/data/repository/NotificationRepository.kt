/*
 * Combines local storage of the FCM token and the last cargo notification id with server requests
 * about notifications. Stored values go through DataStoreRepository under fixed keys, the
 * notification list is paged by a Pager over NotificationPagingSource, and single requests are
 * wrapped by the inherited safeCallRemote into a Flow of CallResult.
 */
package com.driver.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.BaseServerResponse
import app.model.Notification
import com.driver.baarnet.data.pagingSource.NotificationPagingSource
import com.driver.baarnet.data.remote.api.NotificationApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class NotificationRepository @Inject constructor(
        private val apiService: NotificationApiService,
        private val dataStoreRepo: DataStoreRepository
):SafeCallRemote() {

    suspend fun getFcmToken(): String {
        // A missing key yields an empty string rather than null.
        return dataStoreRepo.getString("fcm_token") ?: ""
    }

    suspend fun getLastCargoNotificationId(): Int {
        // A missing key yields 0.
        return dataStoreRepo.getInt("last_cargo_notification") ?: 0
    }

    fun pagedInternalNotifications(): Flow<PagingData<Notification>> {
        // Page size 50 is given both to PagingConfig and to NotificationPagingSource, so the two
        // should change together; prefetchDistance 1 starts the next load only when access reaches
        // within one item of the loaded end. Pager invokes the factory for each new generation,
        // such as after a refresh, so a fresh source is built each time, with this repository
        // passed as its SafeCallRemote.
        return Pager(
                config =  PagingConfig(
                        pageSize = 50,
                        initialLoadSize = 50,
                        prefetchDistance = 1,
                        enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    NotificationPagingSource(
                            pageSize = 50,
                            call = this,
                            dataFetcher = { page, pageSize ->
                                apiService.getInternalNotifications(
                                        page,
                                        pageSize
                                )
                            }
                    )
                }
        ).flow
    }

    /**
     * Sends {"fcm_token": token}; storing the token locally is done separately by saveFcmToken.
     */
    fun sendFcmTokenToServer(fcmToken:String): Flow<CallResult<BaseServerResponse<Any?>>> =safeCallRemote {
        val obj = JsonObject().apply {
            addProperty("fcm_token",fcmToken)
        }
        apiService.sendFcmTokenToServer(obj)
    }
    /**
     * Writes the same key that getLastCargoNotificationId reads.
     */
    suspend fun saveLastCargoNotificationId(notificationId: Int) {
        dataStoreRepo.putInt("last_cargo_notification", notificationId)
    }



    suspend fun saveFcmToken(fcmToken: String) {
        dataStoreRepo.putString("fcm_token", fcmToken)
    }

    fun sendTestNotification(): Flow<CallResult<BaseServerResponse<Any?>>> =
            safeCallRemote {
                apiService.sendTestNotification()
            }
    /**
     * Sends pushId under the key push_id to the new-order acknowledgement endpoint.
     */
    fun sendNewOrderAck(pushId:String): Flow<CallResult<BaseServerResponse<Any?>>> =safeCallRemote {
        val obj = JsonObject().apply {
            addProperty("push_id",pushId)
        }
        apiService.sendNewOrderAck(obj)
    }



}
