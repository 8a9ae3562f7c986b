/*
 * Prepares a remittance photo for upload and passes the remittance submission on to
 * OrderRepository. createImageFile must run first to set imageUri. getBase64 then downscales the
 * image off the main thread, caches it and returns its Base64 text. It returns null when there is
 * no Uri or the bitmap cannot be decoded.
 */
package com.driver.baarnet.viewModel.order

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.Media
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.util.FileHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@HiltViewModel
class RemittanceViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val fileHelper: FileHelper
) : ViewModel() {

    var imageUri: Uri? = null
    var remittance = ""


    fun createImageFile() {
        // The millisecond timestamp gives captures taken at different times different file names.
        imageUri = fileHelper.createImageUri(
            "remittance${System.currentTimeMillis()}", "Baarnet/Remittance"
        )
    }

    suspend fun getBase64(): String? {
        return imageUri?.let { uri ->
            getImagePath(uri)?.let { fileHelper.encodeFileToBase64(it) }

        }
    }

    private suspend fun getImagePath(uri: Uri): String? {
        // Decoding the bitmap and writing the cache file happen on Dispatchers.IO, so the calling
        // thread is not blocked.
        return withContext(Dispatchers.IO) {
            val bitmap = fileHelper.decodeCompressedBitmap(uri, 500)
            bitmap?.let {
                fileHelper.saveBitmapToCache("remittanceImage", it)
            }
        }

    }


    fun submitRemittance(
        orderId: String,
        remittance: String

    ): Flow<CallResult<BaseServerResponse<List<Media>>>> {

        // Returns the repository's Flow unchanged, using the remittance argument rather than the
        // remittance field.
        return orderRepository.uploadRemittance(
            orderId = orderId, remittance = remittance
        )

    }


}
