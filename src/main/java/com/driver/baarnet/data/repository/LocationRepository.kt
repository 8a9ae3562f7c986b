/*
 * Builds JSON bodies holding a latitude and longitude and hands them to the location API service.
 * Each request is wrapped by the inherited safeCallRemote, so callers collect a Flow of CallResult
 * carrying the server's BaseServerResponse instead of calling the service directly.
 */
package com.driver.baarnet.data.repository

import app.model.BaseServerResponse
import com.driver.baarnet.data.remote.api.LocationApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LocationRepository @Inject constructor(
    private val apiService: LocationApiService
): SafeCallRemote() {
    /**
     * The body carries only the two coordinates, e.g. lat 1.5 and lng 2.0 become
     * {"lat":1.5,"lng":2.0}.
     */
    fun sendLocation(lat:Double,lng:Double): Flow<CallResult<BaseServerResponse<Any?>>> {
        return safeCallRemote {
            val obj = JsonObject().apply {
                addProperty("lat",lat)
                addProperty("lng",lng)
            }
            apiService.sendLocation(obj)
        }
    }
    /**
     * Same body as sendLocation plus order_id, sent to a separate order endpoint.
     */
    fun sendOrderLocation(orderId: String, lat:Double, lng:Double): Flow<CallResult<BaseServerResponse<Any?>>> {
        return safeCallRemote {
            val obj = JsonObject().apply {
                addProperty("lat",lat)
                addProperty("lng",lng)
                addProperty("order_id",orderId)
            }
            apiService.sendOrderLocation(obj)
        }
    }
}
