package app.model

import com.google.gson.annotations.SerializedName

/**
 * The income chart reply: the income of the asked days (sum), the wallet credit (charge) and one
 * chart entry per day; the entry with days_ago 0 is today.
 */
data class Income(
    @SerializedName("sum") val sum: Long? = null,
    @SerializedName("charge") val charge: String? = null,
    @SerializedName("charts") val charts: List<Chart>? = null
)
