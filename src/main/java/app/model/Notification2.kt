package app.model

import com.google.gson.annotations.SerializedName

data class Notification2(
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
) {
    /**
     * Prints the label "Notification" with all ten fields, replacing the data class default; a new
     * field must be added here by hand to appear.
     */
    override fun toString(): String {
        return "Notification(id=$id, title=$title, message=$message, modelType=$modelType, modelId=$modelId, " +
            "vehicleType=$vehicleType, createdAt=$createdAt, expiresAt=$expiresAt, createdAtDate=$createdAtDate, " +
            "expiresAtDate=$expiresAtDate)"
    }
}
