/*
 * Fetches support contact information from the options endpoint, returned as SupportInfo inside
 * BaseServerResponse.
 */
package com.driver.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.SupportInfo
import retrofit2.Response
import retrofit2.http.GET

interface OptionApiService {
    @GET("api/v1/options/support_tel")
    suspend fun getSupportTel(): Response<BaseServerResponse<SupportInfo>>
}
