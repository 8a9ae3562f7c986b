/*
 * Gson-mapped verification reply carrying the "mobile" number and a "token" string, both exposed
 * through getters only.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("mobile") private val mobile: String,
    @SerializedName("token") private val token: String
) {
    fun getMobile(): String = mobile
    fun getToken(): String = token
}
