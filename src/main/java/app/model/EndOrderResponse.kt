package app.model

import com.google.gson.annotations.SerializedName

/**
 * The data of an end-order push.
 */
data class EndOrderResponse(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("order_code") val orderCode: String?,
    @SerializedName("order_payment_type") val orderPaymentType: String?
)
