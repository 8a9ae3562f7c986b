/*
 * Retrofit endpoints for the wallet: a transaction list fetched by an index placed in the URL
 * path, and a charge request that POSTs a JSON body built by the caller and returns a
 * WalletResponse.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Transaction
import app.model.WalletResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TransactionApiService {
    @GET("api/v1/delivery/transactions/{index}")
    suspend fun getTransactions(@Path("index") index: Int): Response<BaseServerResponse<List<Transaction>>>
    
    @POST("api/v1/transactions/prepare")
    suspend fun chargeRequest(
       @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<WalletResponse>>
}
