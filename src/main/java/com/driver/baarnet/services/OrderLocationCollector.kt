/*
 * Receives the server's replies to order location posts from LocationService. A successful reply
 * with status 500 triggers the cancel-request check for the order id it was built with.
 */
package com.driver.baarnet.services

import app.model.BaseServerResponse
import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.FlowCollector

class OrderLocationCollector(
    private val service: LocationService,
    private val orderId: String
) : FlowCollector<CallResult<BaseServerResponse<Any?>>> {


    override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
        handleResponse(value)
    }

    // A response with status 500 starts the cancel request check for the order.
    private suspend fun handleResponse(result: CallResult<BaseServerResponse<Any?>>) {
        if (result is CallResult.Success && result.data.status == 500) {
            service.showCancelRequest(orderId)
        }
    }

}
