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

    /**
     * The server's result code for this reply, 200 when it succeeded.
     */
    @SerializedName("status")
    val status: Int,

    @SerializedName("meta")
    val meta: MediaMeta
)
