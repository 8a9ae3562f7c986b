/*
 * Gson wrapper whose JSON "orders" array becomes a list of Cargo.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CargoResponse(
    @SerializedName("orders")
    val orders: List<Cargo>
)
