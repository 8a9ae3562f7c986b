/*
 * Converts a failed Retrofit response into a CallResult.Error by parsing its JSON error body into
 * an ApiError. The status code picks the error type and icon. The body supplies the message and
 * the per-field errors. A response with no error body yields a generic server error that still
 * carries the HTTP code.
 */
package com.driver.baarnet.data.remote.call

import com.driver.baarnet.R
import com.driver.baarnet.app.MyApplication
import org.json.JSONObject
import retrofit2.Response

/**
 * Always returns an Error, never a Success; safeCallRemote calls it only for unsuccessful
 * responses.
 */
fun <T> toCallResult(response: Response<T>): CallResult.Error {
 return response.errorBody()?.let {
        // The body must be a JSON object with a string "message". Otherwise JSONObject or
        // getString throws, and safeCallRemote's catch turns that into a generic server error.
        val jsonObject = JSONObject(it.string())
        val message = jsonObject.getString("message")
        // Each key under "errors" maps to its list of strings, so {"email":["taken"]} gives email
        // -> [taken]. A value that is not an array maps to null, and the key is kept.
        val errors = jsonObject.optJSONObject("errors")?.let { jsonError ->
            jsonError.keys().asSequence().associateWith { key ->
                val value = jsonError.optJSONArray(key)
                value?.let { array ->
                    (0 until array.length()).map { index -> array.getString(index) }
                }
            }
        }
        when (response.code()) {
            400 -> ApiError(
                ApiError.ErrorType.BAD_REQUEST,
                MyApplication.instance!!.getString(R.string.title_server_error),
                message, response.code(),
                R.drawable.ic_server_error, errors
            )
            401 -> ApiError(
                ApiError.ErrorType.AUTH,
                MyApplication.instance!!.getString(R.string.title_server_error),
                message, response.code(),
                R.drawable.ic_auth_error, errors
            )
            404 -> ApiError(
                ApiError.ErrorType.NOT_FOUND,
                MyApplication.instance!!.getString(R.string.title_server_error),
                message, response.code(),
                R.drawable.ic_not_found, errors
            )
            500 -> ApiError(
                ApiError.ErrorType.SERVER,
                MyApplication.instance!!.getString(R.string.title_server_error),
                message, response.code(),
                R.drawable.ic_server_error, errors
            )
            else -> {
                // Any other status, such as 403, is typed SERVER and uses the server-error icon.
                ApiError(
                    ApiError.ErrorType.SERVER,
                    MyApplication.instance!!.getString(R.string.title_server_error),
                    message, response.code(),
                    R.drawable.ic_server_error, errors
                )
            }
        }
    }?.let { CallResult.Error(it) } ?: CallResult.Error(
     ApiError(
         ApiError.ErrorType.SERVER,
         MyApplication.instance!!.getString(R.string.title_server_error),
         MyApplication.instance!!.getString(R.string.server_error),
         response.code(),
         R.drawable.ic_server_error))
}
