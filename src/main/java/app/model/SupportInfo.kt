package app.model

import com.google.gson.annotations.SerializedName

/**
 * The support option: key names the option, value is the phone number.
 */
data class SupportInfo(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
)
