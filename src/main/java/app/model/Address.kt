/*
 * Parcels an order stop so it can be passed between screens. writeToParcel writes the five
 * strings, then the two coordinates and the icon, and CREATOR reads them back in exactly that
 * order. Because icon is @Transient, Gson leaves it out of JSON, but parceling still carries it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One stop of an order (origin or destination). icon is set on the device for its map marker and
 * is not part of the server's JSON.
 */
data class Address(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("lat") val latitude: Double? = null,
    @SerializedName("lng") val longitude: Double? = null,
    @Transient var icon: Int? = null
) : Parcelable {

    // Nullable numbers are preceded by a presence flag (0 = null, 1 = present), as in Order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeString(comment)
        parcel.writeString(mobile)
        writeDouble(parcel, latitude)
        writeDouble(parcel, longitude)
        if (icon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(icon!!)
        }
    }

    /**
     * For a latitude of 35.7 this writes the int 1 and then the double 35.7; for null it writes
     * only the int 0.
     */
    private fun writeDouble(parcel: Parcel, value: Double?) {
        if (value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Reads follow the write order. Each readInt is a presence flag, and a 0 yields null
            // without reading a value, which keeps the later fields aligned.
            override fun createFromParcel(parcel: Parcel): Address = Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
