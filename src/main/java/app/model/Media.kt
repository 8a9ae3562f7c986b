package app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import upload.UploadState

/**
 * A file attached to an order. The server sends id, custom_properties, mime_type and original_url;
 * uri, uploadState and base64String belong to a file picked on the device and are not read from
 * JSON, so a file that came from the server keeps the default DONE state.
 */
data class Media(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("custom_properties") val properties: CustomProperties? = null,
    @SerializedName("mime_type") val contentType: String? = null,
    @SerializedName("original_url") val remoteUrl: String? = null,
    @Transient val uri: Uri? = null,
    @Transient var uploadState: UploadState = UploadState.DONE,
    @Transient val base64String: String? = null
) : Parcelable {

    // The base64 text is not parcelled: it can be far larger than a Binder transaction allows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeParcelable(properties, flags)
        parcel.writeString(contentType)
        parcel.writeString(remoteUrl)
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(uploadState.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Media = Media(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(CustomProperties::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Uri::class.java.classLoader),
                UploadState.values()[parcel.readInt()]
            )

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
