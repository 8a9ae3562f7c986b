/*
 * Holds the cancel-order reply, with Gson mapping the snake_case JSON keys onto camelCase fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(
    @SerializedName("delivery_id")
    val deliveryId: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("code")
    val code: String
)
