/*
 * Loads an image into an ImageView through Glide and sends Glide's URL fetches through the OkHttp
 * client passed in. A Uri is loaded as it is. A String is treated as a URL, sent with a bearer
 * token header, and shown with an error drawable if it fails, and profile loads also skip
 * animation. Any other argument type leaves the view untouched.
 */
package app.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import storage.TokenStore
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.driver.baarnet.R
import com.driver.baarnet.app.MyApplication
import java.io.InputStream
import okhttp3.OkHttpClient

class GlideImageLoader(private val httpClient: OkHttpClient) : ImageLoader {

    override fun load(imageView: ImageView, imageUrlOrUri: Any, isProfile: Boolean) {
        val requestBuilder: RequestBuilder<Drawable>

        // Replaces Glide's GlideUrl-to-InputStream loader with one backed by httpClient on every
        // call, so the headers below go out through that client; MyApplication.instance must
        // already be set.
        Glide.get(MyApplication.instance!!).registry
                .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(httpClient))

        requestBuilder = if (imageUrlOrUri is Uri) {
            Glide.with(MyApplication.instance!!).load(imageUrlOrUri)
        } else if (imageUrlOrUri is String) {
            // TokenStore must hold a token here, since a null token throws at this line.
            val headers = LazyHeaders.Builder()
                    .addHeader("Authorization", "Bearer " + TokenStore.getToken()!!)
                    .build()
            val glideUrl = GlideUrl(imageUrlOrUri, headers)
            if (isProfile) {
                // do chain of glide calls
                Glide.with(MyApplication.instance!!)
                        .load(glideUrl)
                        .error(R.drawable.ic_error)
                        .dontAnimate()
            } else {
                Glide.with(MyApplication.instance!!)
                        .load(glideUrl)
                        .error(R.drawable.ic_error)
            }
        } else {
            // Returns before into(), so the view keeps whatever it showed.
            return
        }
        requestBuilder.into(imageView)
    }

}
