package app.model

import com.google.gson.annotations.SerializedName

/**
 * The data of a cargo or message push.
 */
data class CargoNotificationData(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?
)
