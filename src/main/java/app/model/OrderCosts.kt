/*
 * Holds an order's cost breakdown as parsed by Gson from JSON, each property bound to the key in
 * its SerializedName annotation, with insurance, signing and time details alongside prices.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable Long amounts read as null when their key is absent, whereas Int fields such as cost are
 * left at zero.
 */
data class OrderCosts(
    @SerializedName("added_time_cost")
    val addedTimeCost: Long?,
    @SerializedName("cost")
    val cost: Int,
    @SerializedName("distance_price")
    val distancePrice: Int,
    @SerializedName("final_cost")
    val finalCost: Long?,
    @SerializedName("gift_card_price")
    val giftCardPrice: Long?,
    @SerializedName("income")
    val income: Long?,
    @SerializedName("income1")
    val income1: String,
    @SerializedName("insurance_code")
    val insuranceCode: String,
    @SerializedName("insurance_cost")
    val insuranceCost: Long?,
    @SerializedName("secs")
    val secs: Int,
    @SerializedName("secs_text")
    val secsText: String?,
    @SerializedName("signName")
    val signName: String,
    @SerializedName("signUrl")
    val signUrl: String,
    @SerializedName("sys_cost")
    val sysCost: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("worker_price")
    val workerPrice: Long?
)
