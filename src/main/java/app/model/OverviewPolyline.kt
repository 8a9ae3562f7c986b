/*
 * Carries the JSON "points" string of a route's overview polyline unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OverviewPolyline(
    @SerializedName("points")
    val points: String
)
