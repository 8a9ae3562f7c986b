/*
 * Top-level route reply; routes is nullable, so callers must handle a null list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RouteResponse(
    @SerializedName("routes")
    val routes: List<Route>?
)
