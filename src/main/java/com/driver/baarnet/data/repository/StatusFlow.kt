/*
 * Wraps an upstream flow of call results so that every value passes through StatusMapCollector,
 * which may store the online status before forwarding it.
 */
package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse

/**
 * 상태 업데이트 Flow
 */
class StatusFlow(
    private val upstream: Flow<CallResult<BaseServerResponse<Any?>>>,
    private val repository: UserRepository,
    private val onlineStatus: Int
) : Flow<CallResult<BaseServerResponse<Any?>>> {

    override suspend fun collect(collector: FlowCollector<CallResult<BaseServerResponse<Any?>>>) {
        // Each collect call wraps the given collector anew with the same repository and status.
        upstream.collect(StatusMapCollector(collector, repository, onlineStatus))
    }
}
