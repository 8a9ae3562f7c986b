package app.model

import com.google.gson.annotations.SerializedName

/**
 * A prepared top-up; token goes into the payment page's address.
 */
data class WalletResponse(
    @SerializedName("token") val token: String?
)
