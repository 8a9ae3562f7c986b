/*
 * Wraps the API service's support telephone lookup in the inherited safeCallRemote call, exposing
 * it to callers.
 */
package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.api.OptionApiService
import com.driver.baarnet.data.remote.call.SafeCallRemote
import javax.inject.Inject

class OptionRepository @Inject constructor(
    private val apiService: OptionApiService
) : SafeCallRemote() {

    fun getSupportTel() = safeCallRemote {
        apiService.getSupportTel()
    }
}
