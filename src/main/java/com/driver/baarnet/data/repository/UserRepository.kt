package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.api.UserApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.BaseServerResponse
import app.model.Driver
import javax.inject.Inject
import retrofit2.Response
import session.SessionManager
import storage.TokenStore

/**
 * The signed-in driver: the token (kept in the data store under "user_token" and in TokenStore for
 * the requests) and the profile (kept in SessionManager for the screens).
 */
class UserRepository @Inject constructor(
    private val userApiService: UserApiService,
    val dataStore: DataStoreRepository
) : SafeCallRemote() {

    private fun apiService() = userApiService

    private fun <T> service(callApi: suspend () -> Response<T>) = safeCallRemote(callApi)

    /**
     * Loads the stored token, so the requests made from now on carry it.
     */
    suspend fun initialize() {
        TokenStore.setUserToken(dataStore.getString("user_token") ?: "")
    }

    /**
     * Fetches the profile when a driver is signed in.
     */
    suspend fun refresh() {
        if (!TokenStore.getToken().isNullOrEmpty()) getProfile().collect()
    }

    suspend fun saveToken(token: String) {
        dataStore.putString("user_token", token)
        TokenStore.setUserToken(token)
    }

    /**
     * Drops the profile of whoever was signed in before, until getUserFlow fetches the new one.
     */
    fun refreshUser() {
        SessionManager.saveDriver(null)
    }

    fun getUserFlow(): Flow<CallResult<BaseServerResponse<Driver>>>? = getProfile()

    fun getDriverScore() = service { apiService().getDriverScore() }

    private fun saveDriver(driver: Driver) = SessionManager.saveDriver(driver)

    /**
     * Keeps the stored online state in step with the profile, as StatusMapCollector does after a
     * change.
     */
    private suspend fun notifyProfileChanged() {
        SessionManager.getDriver()?.isOnline?.let { dataStore.putInt("user_online_status", it) }
    }

    private suspend fun clearUserData() {
        dataStore.putString("user_token", "")
    }

    private fun notifyLogoutCompleted() {
        TokenStore.setUserToken("")
        SessionManager.saveDriver(null)
    }

    fun getProfile(): Flow<CallResult<BaseServerResponse<Driver>>> = flow {
        service { apiService().getProfile() }.map { rs ->
            if (rs is CallResult.Success && rs.data.status == 200){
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

    fun logout() : Flow<CallResult<BaseServerResponse<Any?>>> = flow {
        service { apiService().logout() }.map { rs ->
            if (rs is CallResult.Success && rs.data.status == 200){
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
     fun sendOnlineStatus(onlineStatus: Int): Flow<CallResult<BaseServerResponse<Any?>>> = flow {
        service {
            val json = JsonObject()
            json.addProperty("is_online", onlineStatus)
            apiService().sendOnlineStatus(json)
        }.collect { emit(it) }
    }

}
