/*
 * Forwards every call result downstream unchanged, first storing the given online status under
 * user_online_status when a Success carries status 200, so downstream sees the stored value.
 */
package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse

/**
 * 상태 업데이트 처리
 */
class StatusMapCollector(
    private val downstream: FlowCollector<CallResult<BaseServerResponse<Any?>>>,
    private val repository: UserRepository,
    private val onlineStatus: Int
) : FlowCollector<CallResult<BaseServerResponse<Any?>>> {

    override suspend fun emit(value: CallResult<BaseServerResponse<Any?>>) {
        // Results other than Success skip the store and are forwarded as they are.
        if (value is CallResult.Success) {
            val responseCode = value.data.status
            if (responseCode == 200) {
                // 서버 응답이 성공했을 때 온라인 상태 업데이트
                repository.dataStore.putInt("user_online_status", onlineStatus)
            }
        }

        // 응답 전달
        downstream.emit(value)
    }
}
