/*
 * Fetches the current app version from AppApiService, with the inherited safeCallRemote wrapping
 * the call so callers collect a Flow of CallResult instead of the raw response.
 */
package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.api.AppApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import kotlinx.coroutines.flow.Flow
import app.model.AppVersion
import app.model.BaseServerResponse
import javax.inject.Inject

class AppRepository @Inject constructor(
    private val apiService: AppApiService
) : SafeCallRemote() {

    fun getCurrentVersion(): Flow<CallResult<BaseServerResponse<AppVersion>>> {
        return safeCallRemote {
            apiService.getCurrentVersion()
        }
    }
}
