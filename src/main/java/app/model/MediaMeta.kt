package app.model

import com.google.gson.annotations.SerializedName

/**
 * The "meta" object of a paged reply.
 */
data class MediaMeta(
    @SerializedName("pagination") val pagination: Pagination
)
