/*
 * Gson-mapped record of one transaction, read-only once built: every field is private and exposed
 * only through a matching getter. Keys follow the JSON names, including the trailing underscore on
 * "deliveries_" and "discounts_".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("admin_id") private val adminId: Any,
    @SerializedName("amount") private val amount: Long,
    @SerializedName("comment") private val comment: Any,
    @SerializedName("deliveries_") private val deliveries: Int,
    @SerializedName("discounts_") private val discounts: Int,
    @SerializedName("hm_time") private val hmTime: String,
    @SerializedName("id") private val id: Int,
    @SerializedName("income") private val income: Int,
    @SerializedName("order_id") private val orderId: Any,
    @SerializedName("ref_id") private val refId: String,
    @SerializedName("show_time") private val showTime: String,
    @SerializedName("status") private val status: Int,
    @SerializedName("time") private val time: Int,
    @SerializedName("token") private val token: String,
    @SerializedName("type") private val type: Int
) {
    fun getAdminId(): Any = adminId
    fun getAmount(): Long = amount
    fun getComment(): Any = comment
    fun getDeliveries(): Int = deliveries
    fun getDiscounts(): Int = discounts
    fun getHmTime(): String = hmTime
    fun getId(): Int = id
    fun getIncome(): Int = income
    fun getOrderId(): Any = orderId
    fun getRefId(): String = refId
    fun getShowTime(): String = showTime
    fun getStatus(): Int = status
    fun getTime(): Int = time
    fun getToken(): String = token
    fun getType(): Int = type
}
