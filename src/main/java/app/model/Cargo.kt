/*
 * Holds one cargo order record as Gson parses it from JSON, with each constructor property bound
 * to a JSON key through its SerializedName annotation. Gson fills the properties by key, so the
 * Kotlin names can be renamed freely. The annotation strings, however, must keep matching the keys
 * the server sends, including the ones ending in an underscore. The pickup point and the list of
 * drop-off points reuse the Address model and are read as nested JSON objects. As a data class it
 * also gets value equality, copy and toString over every property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so the class has no no-argument constructor and Gson builds instances
 * without running the primary constructor. A missing key therefore leaves a nullable property null
 * and leaves checksum at 0 rather than failing. Properties typed Any? take whatever JSON shape
 * arrives, such as a number as Double, an object as a map or a plain string, so callers must check
 * the runtime type. Flags such as hasInsurance and hasReturn are read as numbers, and any Int?
 * property makes parsing throw if the server sends a non-numeric string for it.
 */
data class Cargo(
        @SerializedName("accept_type")
        val acceptType: String?,
        @SerializedName("cancel_reason")
        val cancelReason: String?,
        @SerializedName("category")
        val category: Any?,
        @SerializedName("checksum")
        val checksum: Int,
        @SerializedName("code")
        val code: String?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("cost")
        val cost: Int?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("deliveries_")
        val deliveries: Int?,
        @SerializedName("destination_addresses")
        val destinationAddresses: List<Address>?,
        @SerializedName("destination_orders_addresses_")
        val destinationOrdersAddresses: String?,
        @SerializedName("device_name")
        val deviceName: String?,
        @SerializedName("device_type")
        val deviceType: Int?,
        @SerializedName("discounts_")
        val discounts: Int?,
        @SerializedName("distance")
        val distance: String?,
        @SerializedName("feedback_comment")
        val feedbackComment: String?,
        @SerializedName("feedback_score")
        val feedbackScore: Any?,
        @SerializedName("fullname")
        val fullName: String?,
        @SerializedName("gift_card_code")
        val giftCardCode: String?,
        @SerializedName("gift_card_price")
        val giftCardPrice: Int?,
        @SerializedName("gift_cards_users_")
        val giftCardsUsers: Int?,
        @SerializedName("has_insurance")
        val hasInsurance: Int?,
        @SerializedName("has_return")
        val hasReturn: Int?,
        @SerializedName("head_worker")
        val headWorker: Any?,
        @SerializedName("hm_time")
        val hmTime: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("insurance_categories")
        val insuranceCategories: String?,
        @SerializedName("insurance_code")
        val insuranceCode: String?,
        @SerializedName("insurance_comment")
        val insuranceComment: String?,
        @SerializedName("internal")
        val internal: Int?,
        @SerializedName("official_invoice_id")
        val officialInvoiceId: Any?,
        @SerializedName("package_price")
        val packagePrice: String?,
        @SerializedName("package_type")
        val packageType: String?,
        @SerializedName("payment_type")
        val paymentType: Int?,
        @SerializedName("pure_insurance")
        val pureInsurance: Int?,
        @SerializedName("scheduled_on")
        val scheduledOn: String?,
        @SerializedName("show_time")
        val showTime: String?,
        @SerializedName("signature_image_url")
        val signatureImageUrl: String?,
        @SerializedName("signature_owner")
        val signatureOwner: String?,
        @SerializedName("source")
        val source: String?,
        @SerializedName("source_address")
        val sourceAddress: Address?,
        @SerializedName("source_orders_addresses_")
        val sourceOrdersAddresses: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("supporter")
        val supporter: Any?,
        @SerializedName("sys_cost")
        val sysCost: Int?,
        @SerializedName("time")
        val time: Int?,
        @SerializedName("urban")
        val urban: String?,
        @SerializedName("users_")
        val users: Int?,
        @SerializedName("vehicle_type")
        val vehicleType: String?,
        @SerializedName("voice_url")
        val voiceUrl: String?,
        @SerializedName("who_payed")
        val whoPayed: Int?,
        @SerializedName("worker_floors")
        val workerFloors: Any?,
        @SerializedName("worker_package_type")
        val workerPackageType: Any?,
        @SerializedName("workers_")
        val workers: String?,
        @SerializedName("workers_count")
        val workersCount: String?
)
