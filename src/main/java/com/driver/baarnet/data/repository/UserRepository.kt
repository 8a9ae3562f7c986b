package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.call.CallResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.BaseServerResponse
import app.model.Driver

class UserRepository {

    fun getProfile(): Flow<CallResult<BaseServerResponse<Driver>>> = flow {
        service { apiService().getProfile() }.map { rs ->
            if (rs is CallResult.SuccessResult && rs.data.result == 200){
                // Saves and notifies only on a success with result 200 and non-null data.
                rs.data.data?.let {
                   saveDriver(it)
                   notifyProfileChanged()
                }
            }
            // Every result is emitted unchanged, whether or not side effects ran.
            rs
        }.collect { emit(it) }
    }

    fun logout() : Flow<CallResult<BaseServerResponse<Any>>> = flow {
        service { apiService().logout() }.map { rs ->
            if (rs is CallResult.SuccessResult && rs.data.result == 200){
               // Clears user data only on a 200 success; any other result leaves it stored.
               clearUserData()
               notifyLogoutCompleted()
            }
            rs
        }.collect { emit(it) }
    }

     /**
      * Nothing is sent until collected, and each collection sends the request again.
      */
     fun sendOnlineStatus(onlineStatus: Int): Flow<CallResult<BaseServerResponse<Any>>> = flow {
        service {
            val json = JsonObject()
            json.addProperty("is_online", onlineStatus)
            apiService().sendOnlineStatus(json)
        }.collect { emit(it) }
    }

}
