/*
 * A Retrofit endpoint that fetches the current app version record for the Android delivery client,
 * wrapped in BaseServerResponse.
 */
package com.driver.baarnet.data.remote.api

import app.model.AppVersion
import app.model.BaseServerResponse
import retrofit2.Response
import retrofit2.http.GET

interface AppApiService {
    @GET("api/v1/vc/current_version/android_delivery")
    suspend fun getCurrentVersion(): Response<BaseServerResponse<AppVersion>>
}
