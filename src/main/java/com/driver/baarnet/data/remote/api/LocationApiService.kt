/*
 * Retrofit endpoints that POST the delivery user's position as a JSON body built by the caller,
 * either as a general current location or as a location tied to the current order. The data part
 * of each reply is left untyped.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationApiService {
    @POST("api/v1/delivery/current_location")
    suspend fun sendLocation(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @POST("api/v1/delivery/current_order_location")
    suspend fun sendOrderLocation(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>
}
