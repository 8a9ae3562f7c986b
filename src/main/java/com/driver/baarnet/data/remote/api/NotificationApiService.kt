/*
 * Retrofit endpoints for push and in-app notifications: registering an FCM token, triggering a
 * test push, acknowledging a new-order push, and reading internal notifications page by page.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Notification
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApiService {
    @POST("api/v1/delivery/fcm_token")
    suspend fun sendFcmTokenToServer(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @POST("api/v1/delivery/push/fcm-token")
    suspend fun sendTestNotification(): Response<BaseServerResponse<Any?>>

    /**
     * Paging is driven only by the perpage and page query values, which are sent exactly as given.
     */
    @GET("api/v1/notifications/internal/delivery")
    suspend fun getInternalNotifications(
        @Query("perpage") perPage: Int,
        @Query("page") page: Int,
    ): Response<BaseServerResponse<List<Notification>>>

    @POST("api/v1/delivery/push/ack")
    suspend fun sendNewOrderAck(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>
}
