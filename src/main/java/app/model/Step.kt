package app.model

import com.google.gson.annotations.SerializedName

/**
 * One step of a route leg; polylineData is its encoded polyline.
 */
data class Step(
    @SerializedName("polyline") val polylineData: String
)
