/*
 * Holds order data that Gson fills from the JSON keys named in each SerializedName, and makes it
 * Parcelable so it can be passed through an Intent or Bundle. writeToParcel writes the fields in a
 * fixed sequence, and the Parcel constructor reads them back in exactly that sequence. CREATOR is
 * how Android's unparceling reaches that constructor. Strings use writeString and readString,
 * which carry null themselves, while workersCount, destinations and sourceAddress are preceded by
 * an int flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewOrderResponse(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("fullname") val fullName: String?,
    @SerializedName("cost") val cost: String?,
    @SerializedName("meter") val meter: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("sys_cost") val sysCost: String?,
    @SerializedName("push_id") val pushId: String?,
    @SerializedName("scheduled_on") val scheduledOn: String?,
    @SerializedName("workers_count") val workersCount: Int?,
    @SerializedName("vehicle_type") val vehicleType: String?,
    @SerializedName("package_type") val packageType: String?,
    @SerializedName("destination_addresses") val destinations: List<Address>?,
    @SerializedName("source_address") val sourceAddress: Address?,
    @SerializedName("gift_price") val giftPrice: String?,
    @SerializedName("insurance_comment") val insuranceComment: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count follows the flag, and each entry is read through Address.CREATOR, which
            // must consume exactly what Address.writeToParcel wrote or every later field shifts.
            // For two destinations the stream holds 1, 2, then two Address blocks.
            val size = parcel.readInt()
            val list = ArrayList<Address>(size)
            for (i in 0 until size) {
                list.add(Address.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must mirror the constructor one for one, so a new field needs its write and its
     * read added at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(fullName)
        parcel.writeString(cost)
        parcel.writeString(meter)
        parcel.writeString(comment)
        parcel.writeString(sysCost)
        parcel.writeString(pushId)
        parcel.writeString(scheduledOn)
        if (workersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workersCount)
        }
        parcel.writeString(vehicleType)
        parcel.writeString(packageType)
        if (destinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader can presize the list and knows how
            // many Address blocks to read.
            parcel.writeInt(destinations.size)
            for (address in destinations) {
                address.writeToParcel(parcel, flags)
            }
        }
        if (sourceAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sourceAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(giftPrice)
        parcel.writeString(insuranceComment)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewOrderResponse> {
        override fun createFromParcel(parcel: Parcel): NewOrderResponse {
            return NewOrderResponse(parcel)
        }

        /**
         * Parcelable.Creator requires newArray to return an array of nulls of the requested size,
         * which Android fills when unparceling arrays.
         */
        override fun newArray(size: Int): Array<NewOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
