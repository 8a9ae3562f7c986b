package app.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in driver, as the profile endpoint returns it. isOnline is 2 online and 3 offline;
 * allowance is 1 when the driver may go online; charge (balance) is the wallet balance as text.
 */
data class Driver(
    @SerializedName("id") val id: Int?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("is_online") val isOnline: Int?,
    @SerializedName("fullname") val name: String?,
    @SerializedName("shaba") val shaba: String?,
    @SerializedName("image_url") val photoUrl: String?,
    @SerializedName("charge") val balance: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("allow_to_online") val allowance: Int?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("suspension_reasons") val suspensionReasons: List<String>?,
    @SerializedName("suspended_until_shamsi") val suspendedUntilShamsi: String?
)
