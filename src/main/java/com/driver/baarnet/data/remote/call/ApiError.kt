package com.driver.baarnet.data.remote.call

import androidx.annotation.DrawableRes

/**
 * A failed call as the screens show it: the kind of failure, a title, the server's message, the
 * HTTP code (0 when there was no reply), an image, and the server's messages per field.
 */
class ApiError(
    val type: ErrorType,
    val title: String,
    val serverMessage: String,
    val code: Int,
    @DrawableRes val img: Int,
    val fieldErrors: Map<String, List<String>?>? = null
) : Throwable(serverMessage) {

    enum class ErrorType { BAD_REQUEST, AUTH, NOT_FOUND, SERVER, INTERNET }
}
