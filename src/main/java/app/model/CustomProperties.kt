/*
 * Parcelable pair of an optional delivery id and a required step string, with the parcel code
 * generated by @Parcelize.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomProperties(
    @SerializedName("delivery_id")
    val deliveryId: Int? = null,
    @SerializedName("step")
    val step: String
) : Parcelable
