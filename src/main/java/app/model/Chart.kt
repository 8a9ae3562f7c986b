/*
 * One chart point read by Gson; every field is nullable, and only daysAgo and sum can be
 * reassigned after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Chart(
    @SerializedName("days_ago") var daysAgo: Int? = null,
    @SerializedName("show_time") val showTime: String? = null,
    @SerializedName("sum") var sum: String? = null,
    @SerializedName("time") val time: Int? = null
)
