/*
 * One route, made of its legs in JSON order plus its overview polyline.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Route(

    @SerializedName("legs")
    val legs: List<Leg>,

    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyline

)
