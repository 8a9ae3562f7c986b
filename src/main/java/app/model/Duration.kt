/*
 * Gson-mapped duration: a display string under "text" and a numeric amount under "value", both
 * read-only through getters.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("text") private val text: String,
    @SerializedName("value") private val value: Double
) {
    fun getText(): String {
        return text
    }

    fun getValue(): Double {
        return value
    }
}
