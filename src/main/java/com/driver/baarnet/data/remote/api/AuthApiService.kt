/*
 * Retrofit endpoints for the delivery login flow: login, sign-up, verification and resend. Each
 * one POSTs a JSON body built by the caller and returns the raw Response, so callers check the
 * HTTP status and the BaseServerResponse themselves.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.LoginResponse
import app.model.VerifyResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiService {
    @POST("api/v1/delivery/login")
    suspend fun login(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<LoginResponse>>

    @POST("api/v1/delivery/signUp")
    suspend fun signup(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any?>>

    @POST("api/v1/delivery/login/verify")
    suspend fun verify(
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<VerifyResponse>>

    /**
     * Resend returns the same LoginResponse type as login.
     */
    @POST("api/v1/resend")
    suspend fun resend(
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<LoginResponse>>
}
