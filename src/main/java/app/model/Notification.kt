/*
 * Holds one server notification as Gson reads it, with every field a mutable String under the JSON
 * name its SerializedName gives.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a field missing from the JSON is left null despite its
 * non-null type.
 */
data class Notification(
    @SerializedName("id") var id: String,
    @SerializedName("title") var title: String,
    @SerializedName("message") var message: String,
    @SerializedName("model_type") var modelType: String,
    @SerializedName("model_id") var modelId: String,
    @SerializedName("vehicle_type") var vehicleType: String,
    @SerializedName("created_at") var createdAt: String,
    @SerializedName("expires_at") var expiresAt: String,
    @SerializedName("created_at_date") var createdAtDate: String,
    @SerializedName("expires_at_date") var expiresAtDate: String
)
