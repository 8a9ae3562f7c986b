/*
 * Retrofit endpoints for the signed-in delivery user: logout, profile, online status and score,
 * each returning a raw Response around BaseServerResponse.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Driver
import app.model.DriverScore
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApiService {
    @POST("api/v1/delivery/logout")
    suspend fun logout(): Response<BaseServerResponse<Any?>>

    /**
     * The requested profile fields are listed inside the path, so a field added to Driver also has
     * to be added to this list before it is requested.
     */
    @GET("api/v1/delivery/me/id,mobile,is_online,fullname,shaba,image_url,charge,status,allow_to_online,lat,lng,vehicle_type")
    suspend fun getProfile(): Response<BaseServerResponse<Driver>>

    @POST("api/v1/delivery/status")
    suspend fun sendOnlineStatus(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @GET("api/v1/delivery/rates")
    suspend fun getDriverScore(): Response<BaseServerResponse<DriverScore>>
}
