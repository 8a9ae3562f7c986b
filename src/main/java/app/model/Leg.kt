package app.model

import com.google.gson.annotations.SerializedName

/**
 * One leg of a route; only its steps are drawn.
 */
data class Leg(
    @SerializedName("steps") val steps: List<Step>
)
