package app.model

import android.net.Uri

/**
 * A recorded voice note and its length in seconds.
 */
data class Voice(
    val uri: Uri?,
    val duration: Int
)
