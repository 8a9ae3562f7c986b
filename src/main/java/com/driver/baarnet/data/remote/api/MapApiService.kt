/*
 * Requests a route from the Neshan direction service. The absolute URL in the annotation overrides
 * the Retrofit base URL, and the reply is a bare RouteResponse with no BaseServerResponse wrapper.
 */
package com.driver.baarnet.data.remote.api

import app.model.RouteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapApiService {
    @GET("https://api.neshan.org/v4/direction")
    suspend fun routing(
        @Query("origin") origin: String,
        @Query("destination") destination: String
    ): Response<RouteResponse>
}
