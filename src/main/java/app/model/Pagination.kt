/*
 * Page metadata parsed by Gson from snake_case keys; only currentPage and lastPage are declared
 * nullable, while path and the from, perPage, to and total counts are not.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("current_page") val currentPage: Int?,
    @SerializedName("from") val from: Int,
    @SerializedName("last_page") val lastPage: Int?,
    @SerializedName("path") val path: String,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("to") val to: Int,
    @SerializedName("total") val total: Int
)
