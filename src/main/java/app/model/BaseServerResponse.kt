package app.model

import com.google.gson.annotations.SerializedName

/**
 * 封装服务器回复基础格式
 */
data class BaseServerResponse<T>(
    @SerializedName("data")
    val data: T?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("result")
    val result: Int,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("meta")
    val meta: MediaMeta
)
