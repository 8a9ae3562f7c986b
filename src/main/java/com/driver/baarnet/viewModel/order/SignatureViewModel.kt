/*
 * Turns a signature bitmap into a Base64 string by saving it as an image file and then encoding
 * that file, and passes a signature string to the order repository. It also reports a remittance
 * event for the signed-in driver. The methods share no state, so the caller carries the encoded
 * string from getBase64 into submitSignature.
 */
package com.driver.baarnet.viewModel.order

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import session.SessionManager
import com.driver.baarnet.data.repository.OrderRepository
import com.driver.baarnet.util.FileHelper
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SignatureViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val fileHelper: FileHelper
) : ViewModel() {

    suspend fun getBase64(signature: Bitmap): String? {
        // The current time in milliseconds gives each call a distinct file name of the form
        // signature followed by that number.
        val fileName = "signature${System.currentTimeMillis()}"
        val destinationDir = "Baarnet/Signatures"

        // If the image cannot be saved, no path comes back and the method returns null without
        // encoding anything.
        val savedPath = fileHelper.saveImageFile(destinationDir, fileName, signature) ?: return null

        return fileHelper.encodeFileToBase64(savedPath)

    }

    fun submitSignature(
        orderId: String,
        ownerName: String,
        signature: String
    ) = orderRepository.sendSignature(orderId, ownerName, signature)

    fun reportRemittanceEvent() {
        val profile = SessionManager.getDriver()
        // The event is sent only when a driver is in the session and has a mobile number;
        // otherwise nothing is reported.
        profile?.mobile?.let {
            YandexMetrica.reportEvent(
                "uploadRemittanceEvent", "{\"mobile\" : \"$it\"}"
            )
        }
    }
}
