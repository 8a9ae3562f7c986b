/*
 * Gson-mapped score record: the "avg" value kept as a string, and the "info" array read as
 * ScoreInfo items.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DriverScore(
    @SerializedName("avg") private val avg: String,
    @SerializedName("info") private val scoreInfo: List<ScoreInfo>,
) {
    fun getAvg(): String = avg
    fun getScoreInfo(): List<ScoreInfo> = scoreInfo
}
