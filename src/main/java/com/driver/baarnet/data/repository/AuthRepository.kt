/*
 * Sends authentication requests with JSON bodies built from plain strings, each wrapped by the
 * inherited safeCallRemote into a Flow of CallResult. Login, resend and signup return that flow
 * unchanged. Verify adds a second stage: on a Success with body status 200 and non-null data, it
 * stores the token through UserRepository, requests a user refresh and switches to the user flow.
 * Every other outcome is re-emitted as is.
 */
package com.driver.baarnet.data.repository

import com.driver.baarnet.data.remote.api.AuthApiService
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.model.BaseServerResponse
import app.model.LoginResponse
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val authApiService: AuthApiService,
    private val userRepository: UserRepository
) : SafeCallRemote() {

    /**
     * Only the mobile number is sent; resend below builds an identical body and expects the same
     * response type.
     */
    fun login(mobile: String): Flow<CallResult<BaseServerResponse<LoginResponse>>> =
        safeCallRemote {
            authApiService.login(
                JsonObject().apply {
                    addProperty("mobile", mobile)
                }
            )
        }

    fun resend(mobile: String): Flow<CallResult<BaseServerResponse<LoginResponse>>> =
        safeCallRemote {
            authApiService.resend(
                JsonObject().apply {
                    addProperty("mobile", mobile)
                }
            )
        }

    /**
     * Every argument goes in as a string property, so an empty referrerCode is still sent as an
     * empty value rather than omitted.
     */
    fun signup(
        mobile: String,
        fullName: String,
        fcmToken: String,
        vehicleType: String,
        province: String,
        referrerCode: String,
    ): Flow<CallResult<BaseServerResponse<Any?>>> =
        safeCallRemote {
            authApiService.signup(
                JsonObject().apply {
                    addProperty("mobile", mobile)
                    addProperty("fullname", fullName)
                    addProperty("fcm_token", fcmToken)
                    addProperty("vehicle_type", vehicleType)
                    addProperty("province", province)
                    addProperty("referrer_code", referrerCode)
                }
            )
        }

    fun verify(
        mobile: String,
        verifyCode: String,
        fcmToken: String
    ): Flow<CallResult<BaseServerResponse<*>>> = flow {
        // The call flow is created inside an outer flow builder and forwarded with emitAll, so
        // nothing runs until the returned flow is collected.
        val callState = safeCallRemote {
            authApiService.verify(
                JsonObject().apply {
                    addProperty("mobile", mobile)
                    addProperty("verify_code", verifyCode)
                    addProperty("fcm_token", fcmToken)
                    addProperty("device_type", "android")
                }
            )
        }
        // flatMapLatest maps each emission of the call flow to an inner flow, and a newer emission
        // cancels the previous inner flow, including a user flow already switched to.
        emitAll(
            callState.flatMapLatest { result ->
                if (result !is CallResult.Success) {
                    // If the result is not a success, return the result as a flow
                    return@flatMapLatest flowOf(result)
                } else {
                    val response = result.data
                    // This reads the status field of the parsed body, so a Success whose body
                    // reports, say, 401 is passed through unchanged.
                    return@flatMapLatest if (response.status == 200) {
                        val data = response.data
                        if (data == null) {
                            // If the data is null, return the result
                            flowOf(result)
                        } else {
                            // Save the token and refresh the user data
                            userRepository.saveToken(data.getToken())
                            // If getUserFlow gives null, the original Success is emitted instead,
                            // so the collector still receives the verify response.
                            userRepository.refreshUser()

                            // Get the user flow
                            userRepository.getUserFlow() ?: flowOf(result)
                        }
                    } else {
                        // If the response status is not 200, return the result as a flow
                        flowOf(result)
                    }
                }
            }
        )
    }
}
