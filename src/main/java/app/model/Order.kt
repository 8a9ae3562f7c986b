/*
 * Order holds one order record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and that can be carried across Android components as a Parcelable. writeToParcel
 * writes the fields one after another, in constructor order, with no names or tags. Each nullable
 * number, Address or list is written with a leading int flag: 0 for null and 1 for present.
 * Strings go out bare. CREATOR.createFromParcel reads the same sequence back as positional
 * constructor arguments, so both methods must list every field in the same order with the same
 * primitive types.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and the
 * parcel code has to carry that null through. The order of these parameters is the wire order that
 * both writeToParcel and createFromParcel depend on.
 */
data class Order(
    @field:SerializedName("destination_addresses") val destinationAddresses: List<Address>?,
    @field:SerializedName("destination_orders_addresses_") val destinationOrdersAddresses: String?,
    @field:SerializedName("final_cost") val finalCost: Long?,
    @field:SerializedName("income") val income: Long?,
    @field:SerializedName("gift_card_code") val giftCardCode: String?,
    @field:SerializedName("gift_card_price") val giftCardPrice: String?,
    @field:SerializedName("insurance_code") val insuranceCode: String?,
    @field:SerializedName("latest_status") val latestStatus: Int?,
    @field:SerializedName("order_code") val orderCode: String?,
    @field:SerializedName("order_comment") val orderComment: String?,
    @field:SerializedName("order_cost") val orderCost: Long?,
    @field:SerializedName("order_fullname") val orderFullName: String?,
    @field:SerializedName("order_has_insurace") val orderHasInsurance: Int?,
    @field:SerializedName("order_has_return") val orderHasReturn: Int?,
    @field:SerializedName("order_id") val orderId: String?,
    @field:SerializedName("order_payment_type") val orderPaymentType: Int?,
    @field:SerializedName("order_status") val orderStatus: Int?,
    @field:SerializedName("order_sys_cost") val orderSysCost: Int?,
    @field:SerializedName("order_voice_url") val orderVoiceUrl: String?,
    @field:SerializedName("order_who_payed") val orderWhoPayed: Int?,
    @field:SerializedName("package_price") val packagePrice: String?,
    @field:SerializedName("package_type") val packageType: String?,
    @field:SerializedName("rate") val rate: String?,
    @field:SerializedName("rate_comment") val rateComment: String?,
    @field:SerializedName("scheduled_on") val scheduledOn: String?,
    @field:SerializedName("source_address") val sourceAddress: Address?,
    @field:SerializedName("user_fullname") val userFullName: String?,
    @field:SerializedName("user_id") val userId: Int?,
    @field:SerializedName("user_mobile") val userMobile: String?,
    @field:SerializedName("vehicle_type") val vehicleType: String?,
    @field:SerializedName("worker_floors") val workerFloors: Int?,
    @field:SerializedName("worker_package_type") val workerPackageType: String?,
    @field:SerializedName("workers_count") val workersCount: String?,
    @field:SerializedName("media") val media: List<Media>?,
    @field:SerializedName("remittance_image") val remittanceImage: List<Media>?,
    @field:SerializedName("signature") val signature: List<Media>?,
    @field:SerializedName("insurance_comment") val insuranceComment: String?
):Parcelable{
    // The reader consumes exactly what is written here, item by item. For example, finalCost =
    // 1500 writes int 1 then long 1500, while a null finalCost writes only int 0. If one write is
    // skipped, added or reordered without the matching change in createFromParcel, every later
    // field is read from the wrong position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list encoding is a presence flag, then the element count, then each element in turn.
        // A two-address list writes 1, 2, address, address. An empty list writes 1, 0, so after a
        // round trip it stays an empty list and does not become null.
        if (destinationAddresses == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(destinationAddresses.size)
            destinationAddresses?.forEach {
                // Each Address writes itself in place, so its data sits between the count and the
                // next field, destinationOrdersAddresses.
                it.writeToParcel(out, flags)
            }
        }
        // Parcel.writeString accepts null and readString returns it, so string fields need no
        // presence flag.
        out.writeString(destinationOrdersAddresses)
        if (finalCost == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The three cost fields, finalCost, income and orderCost, are Long and use writeLong.
            // The matching reads must use readLong, because a readInt there would misalign every
            // following field.
            out.writeLong(finalCost)
        }
        if (income == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(income)
        }
        out.writeString(giftCardCode)
        out.writeString(giftCardPrice)
        out.writeString(insuranceCode)
        if (latestStatus == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(latestStatus)
        }
        out.writeString(orderCode)
        out.writeString(orderComment)
        if (orderCost == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(orderCost)
        }
        out.writeString(orderFullName)
        if (orderHasInsurance == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderHasInsurance)
        }
        if (orderHasReturn == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderHasReturn)
        }
        out.writeString(orderId)
        if (orderPaymentType == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderPaymentType)
        }
        if (orderStatus == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderStatus)
        }
        if (orderSysCost == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderSysCost)
        }
        out.writeString(orderVoiceUrl)
        if (orderWhoPayed == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(orderWhoPayed)
        }
        out.writeString(packagePrice)
        out.writeString(packageType)
        out.writeString(rate)
        out.writeString(rateComment)
        out.writeString(scheduledOn)
        // Unlike the lists, the single source address has only the flag and no count before its
        // own serialized data.
        if (sourceAddress == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            sourceAddress.writeToParcel(out, flags)
        }
        out.writeString(userFullName)
        if (userId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(userId)
        }
        out.writeString(userMobile)
        out.writeString(vehicleType)
        if (workerFloors == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(workerFloors)
        }
        out.writeString(workerPackageType)
        out.writeString(workersCount)
        // media, remittanceImage and signature all use the same flag, count, elements layout as
        // destinationAddresses, each decoded with Media.CREATOR.
        if (media == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(media.size)
            media?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (remittanceImage == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(remittanceImage.size)
            remittanceImage?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (signature == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(signature.size)
            signature?.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // insuranceComment is the last item written, and it must also be the last constructor
        // argument read.
        out.writeString(insuranceComment)
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object{

        @JvmField
        val CREATOR = object  : Parcelable.Creator<Order>{
            // Kotlin evaluates constructor arguments from left to right, so the reads below run in
            // parameter order, which is also the write order. Each conditional reads the flag
            // first. Only when the flag is non-zero does it read the value, or for lists the count
            // that sets how many elements map pulls.
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    if (parcel.readInt() == 0) null else {
                        ( 0 until parcel.readInt()).map {
                            // The map index is unused. Each pass reads the next Address from the
                            // parcel's current position, so the count must match the number of
                            // elements actually written.
                            Address.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else
                        Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        ( 0 until parcel.readInt()).map { Media.CREATOR.createFromParcel(parcel) }
                    },
                    if (parcel.readInt() == 0) null else {
                        ( 0 until parcel.readInt()).map { Media.CREATOR.createFromParcel(parcel) }
                    },
                    if (parcel.readInt() == 0) null else {
                        ( 0 until parcel.readInt()).map { Media.CREATOR.createFromParcel(parcel) }
                    },
                    parcel.readString()
                )
            }

            // The framework calls this to allocate an array of the requested size. It returns it
            // filled with nulls, and the caller fills the slots afterwards.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls<Order>(size)
            }
        }
    }
}
