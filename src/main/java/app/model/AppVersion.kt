/*
 * Carries the server's version-check reply; Gson fills each property from the JSON key named in
 * its SerializedName annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets properties reflectively, so a missing key can leave null in a non-null String.
 */
data class AppVersion(
    @SerializedName("current_version")
    val currentVersion: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("force_update")
    val forceUpdate: Int,
    /**
     * 强制更新的版本
     */
    @SerializedName("force_version")
    val forceVersion: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    /**
     * 合作方3小时以上工作费
     */
    @SerializedName("worker_cost_greater_3hours")
    val workerCostGreater3hours: Int,
    /**
     * 合作方3小时以下工作费
     */
    @SerializedName("worker_cost_lower_3hours")
    val workerCostLower3hours: Int,
    @SerializedName("is_dev")
    val isDev: Int
)
