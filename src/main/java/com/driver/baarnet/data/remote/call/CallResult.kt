/*
 * Models an API call's state as loading, success with data, or error.
 */
package com.driver.baarnet.data.remote.call

sealed class CallResult<out R> {
    data class Success<out T>(val data: T) : CallResult<T>()
    data class Error(val exception: ApiError) : CallResult<Nothing>()
    data object Loading : CallResult<Nothing>()
}
