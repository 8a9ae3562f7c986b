package com.driver.baarnet.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Files the app takes and sends: photos, signatures, voice notes and printed PDFs. They live under
 * the app's own external files folder (dir is a sub-folder such as "Baarnet/Cargos") and are
 * shared through the app's file provider.
 */
class FileHelper(private val context: Context) {

    private fun folder(dir: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, dir).apply { mkdirs() }

    private fun uriFor(file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    /**
     * A content Uri a camera can write the photo to, or null when the file can't be made.
     */
    fun createImageUri(name: String, dir: String): Uri? = runCatching {
        uriFor(File(folder(dir), "$name.jpg").apply { createNewFile() })
    }.getOrNull()

    /**
     * A content Uri a recorder can write to, or null when the file can't be made.
     */
    fun saveAudioFile(dir: String, name: String): Uri? = runCatching {
        uriFor(File(folder(dir), "$name.m4a").apply { createNewFile() })
    }.getOrNull()

    /**
     * Decodes the image scaled down by powers of two until its longer side is at most maxSize.
     */
    fun decodeCompressedBitmap(uri: Uri, maxSize: Int): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }.getOrNull()

    /**
     * Writes the bitmap as a JPEG into the cache and returns its path, or null on failure.
     */
    fun saveBitmapToCache(name: String, bitmap: Bitmap): String? = runCatching {
        val file = File(context.cacheDir, "$name.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        file.absolutePath
    }.getOrNull()

    /**
     * Writes the bitmap as a PNG into dir and returns its path, or null on failure.
     */
    fun saveImageFile(dir: String, name: String, bitmap: Bitmap): String? = runCatching {
        val file = File(folder(dir), "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }.getOrNull()

    /**
     * Writes the decoded base64 text as the file dir/name and returns it.
     */
    fun savePdfFile(dir: String, name: String, base64: String): File =
        File(folder(dir), name).apply { writeBytes(Base64.decode(base64, Base64.DEFAULT)) }

    /**
     * The type the content resolver gives, else the one the file's extension names.
     */
    fun getMimeType(uri: Uri): String? = context.contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

    /**
     * A file path holding the Uri's content: a copy in the cache for a content Uri.
     */
    fun getFilePathFromUri(uri: Uri): String? = runCatching {
        if (uri.scheme == "file") return uri.path
        val file = File(context.cacheDir, File(uri.lastPathSegment ?: "shared_file").name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        file.absolutePath
    }.getOrNull()

    /**
     * The file's bytes as base64 text without line breaks, or null when it can't be read.
     */
    fun encodeFileToBase64(path: String): String? =
        runCatching { Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP) }.getOrNull()
}
