/*
 * Receives replies to online-state location posts and ignores each one; LocationService reuses
 * this single object for every send.
 */
package com.driver.baarnet.services

import app.model.BaseServerResponse
import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.FlowCollector

object SendLocationCollector : FlowCollector<CallResult<BaseServerResponse<Any?>>> {

    // The server response is not used.
    override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
    }

}
