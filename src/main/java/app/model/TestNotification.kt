package app.model

import com.google.gson.annotations.SerializedName

/**
 * The data of the test push that answers the software health check.
 */
data class TestNotification(
    @SerializedName("message") val messageText: String?
)
