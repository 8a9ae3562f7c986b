/*
 * Gson wrapper that carries the JSON "order" object as one Cargo.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OrderDetailsResponse(
    @SerializedName("order") val order: Cargo
)
