/*
 * Turns a captured cargo image or a voice recording into a Media object that carries base64
 * content, and publishes the result through one shared UiState flow. It also passes upload
 * requests straight to the order repository. createCargoImageUri has to run before validateImage,
 * because validateImage reads attachmentUri. Callers set mediaType before validating, since each
 * Media built here copies it as its step. Failures are reported as an error state that carries the
 * retry string resource.
 */
package com.driver.baarnet.viewModel.order

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseServerResponse
import app.model.CustomProperties
import app.model.Media
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.util.FileHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import upload.UploadState
import config.UiState

@HiltViewModel
class AttachmentViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val fileHelper: FileHelper
) : ViewModel() {

    /**
     * Written by createCargoImageUri and read by validateImage, which returns without doing
     * anything while it is null.
     */
    var attachmentUri: Uri? = null
    /**
     * Copied into CustomProperties.step of every Media built in this class.
     */
    var mediaType: String = ""
    /**
     * Shared by validateImage and validateVoice, so it holds only the latest success or error from
     * either one. It starts idle.
     */
    private val uiState = MutableStateFlow<UiState<Any>>(UiState.UiStateIdle)

    fun getUiState(): StateFlow<UiState<Any>> = uiState

    fun createCargoImageUri() {
        val filePath = "Baarnet/Cargos"
        // The current epoch milliseconds are appended so that each capture gets a distinct file
        // name.
        val attachmentName = "cargo${System.currentTimeMillis()}"
        attachmentUri = fileHelper.createImageUri(attachmentName, filePath)
    }

    // Decodes a downscaled bitmap from the uri and saves it to the cache, returning its path.
    suspend fun getImagePath(uri: Uri?): String? {
        // Bitmap decoding and cache writing run on the IO dispatcher. A null uri and a failed
        // decode both return null.
        return withContext(Dispatchers.IO) {
            if (uri == null) return@withContext null
            val bitmap = fileHelper.decodeCompressedBitmap(uri, 500) ?: return@withContext null
            fileHelper.saveBitmapToCache("cargoImage", bitmap)
        }
    }

    fun uploadAttachment(
        orderId: String,
        mediaInline: String,
        step: String,
    ): Flow<CallResult<BaseServerResponse<List<Media>>>> {
        // The repository flow is returned as is, and this ViewModel keeps no state about the
        // upload.
        return orderRepository.uploadMedia(
            orderId = orderId,
            mediaInline = mediaInline,
            step = step
        )
    }

    fun validateImage() {
        val imageUri = attachmentUri ?: return
        viewModelScope.launch {
            // Each of the three lookups below throws on null, so any failure ends in the catch and
            // emits the error instead of a partial Media.
            try {
                val mimeType = fileHelper.getMimeType(imageUri)
                    ?: throw Exception("Invalid MIME type")

                // The downscaled cached copy is the one that gets encoded, but the Media still
                // points at the original uri.
                val filePath = getImagePath(imageUri)
                    ?: throw Exception("Invalid MIME type")

                val base64 = fileHelper.encodeFileToBase64(filePath)
                    ?: throw Exception("Invalid MIME type")

                val media = Media(
                    properties = CustomProperties(step = mediaType),
                    contentType = mimeType,
                    uri = imageUri,
                    uploadState = UploadState.LOADING,
                    base64String = base64
                )
                uiState.value = UiState.UiStateSuccess(media)
            } catch (e: Exception) {
                uiState.emit(UiState.UiStateError(R.string.error_try_again))
            }
        }
    }

    fun validateVoice(uri: Uri) {
        // The MIME type and file path lookups run on the calling thread. A null from either sets
        // the error state and skips the coroutine.
        val mimeType = fileHelper.getMimeType(uri)
            ?: run {
                uiState.value = UiState.UiStateError(R.string.error_try_again)
                return
            }

        val filePath = fileHelper.getFilePathFromUri(uri)
            ?: run {
                uiState.value = UiState.UiStateError(R.string.error_try_again)
                return
            }

        viewModelScope.launch {
            // The voice file is encoded from its resolved path without any downscaling. A null
            // result ends the coroutine with no emission.
            val base64 = fileHelper.encodeFileToBase64(filePath)
                ?: run {
                    return@launch
                }

            val media = Media(
                properties = CustomProperties(step = mediaType),
                contentType = mimeType,
                uri = uri,
                uploadState = UploadState.LOADING,
                base64String = base64
            )
            uiState.emit(UiState.UiStateSuccess(media))
        }
    }
}
