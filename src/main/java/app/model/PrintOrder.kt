/*
 * Gson model holding the single "file" string from the JSON reply.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PrintOrder(
    @SerializedName("file")
    val file: String
)
