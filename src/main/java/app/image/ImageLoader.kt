package app.image

import android.widget.ImageView

/**
 * Loads an image (a Uri or a URL String) into a view; isProfile marks the profile picture.
 */
interface ImageLoader {
    fun load(imageView: ImageView, imageUrlOrUri: Any, isProfile: Boolean)
}
