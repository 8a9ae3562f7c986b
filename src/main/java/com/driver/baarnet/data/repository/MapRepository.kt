/*
 * Asks the map service for a route between an origin and a destination string and exposes the
 * reply as a Flow of CallResult of RouteResponse through the inherited safeCallRemote wrapper.
 */
package com.driver.baarnet.data.repository

import app.model.RouteResponse
import com.driver.baarnet.data.remote.api.MapApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MapRepository @Inject constructor(
    private val apiService: MapApiService
):SafeCallRemote() {
    fun routing(
        origin: String,
        destination: String
    ): Flow<CallResult<RouteResponse>> =safeCallRemote {
        apiService.routing(origin, destination)
    }

}
