/*
 * Wraps a suspending Retrofit call in a Flow that first emits Loading and then one Success or
 * Error. Connectivity is checked before the call, and failed responses go through toCallResult.
 * Any exception thrown upstream becomes a generic server error. The builder and the catch run on
 * the IO dispatcher.
 */
package com.driver.baarnet.data.remote.call

import com.driver.baarnet.R
import com.driver.baarnet.app.MyApplication
import com.driver.baarnet.util.isNetworkConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

abstract class SafeCallRemote {

    fun <T> safeCallRemote(callApi: suspend () -> Response<T>): Flow<CallResult<T>> = flow<CallResult<T>> {
        emit(CallResult.Loading)
        // When offline, callApi is never invoked, and an INTERNET error with code 0 is emitted
        // instead.
        if (MyApplication.instance!!.isNetworkConnected()) {
            val response = callApi()
            if (response.isSuccessful) {
                // A successful response with a null body is still reported as an error, with code
                // 0 in place of the HTTP status.
                response.body()?.let {
                    emit(CallResult.Success(it))
                } ?: run {
                    emit(
                        CallResult.Error(
                            ApiError(
                                ApiError.ErrorType.SERVER,
                                MyApplication.instance!!.getString(R.string.title_server_error),
                                MyApplication.instance!!.getString(R.string.server_error),
                                0,
                                R.drawable.ic_server_error
                            )
                        )
                    )

                }
            } else {
                val result = toCallResult(response)
                emit(result)
            }
        } else
            emit(
                CallResult.Error(
                    ApiError(
                        ApiError.ErrorType.INTERNET,
                        MyApplication.instance!!.getString(R.string.title_internet_error),
                        MyApplication.instance!!.getString(R.string.internet_error),
                        0,
                        R.drawable.ic_no_internet
                    )
                )
            )
    }.catch {
        // Catches exceptions from callApi, from JSON parsing in toCallResult and from the
        // connectivity check. The flow then ends with an Error instead of throwing.
        emit(
            CallResult.Error(
                ApiError(
                    ApiError.ErrorType.SERVER,
                    MyApplication.instance!!.getString(R.string.title_server_error),
                    MyApplication.instance!!.getString(R.string.server_error),
                    0,
                    R.drawable.ic_server_error
                )
            )
        )
    }.flowOn(Dispatchers.IO)
}
