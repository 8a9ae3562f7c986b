package com.driver.baarnet.ui.order.fragment

import app.model.BaseServerResponse
import app.model.Media
import message.MessageType
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import kotlinx.coroutines.flow.FlowCollector
import loader.LoaderDialogHelper

//* Collector to handle remittance upload results.
 //* Displays loading, success, or error states accordingly.

class RemittanceCollector(
    private val fragment: OrderSummaryFragment
) : FlowCollector<CallResult<BaseServerResponse<List<Media>>>> {

    override suspend fun emit(result: CallResult<BaseServerResponse<List<Media>>>) {
        when (result) {
            is CallResult.LoadingResult -> {
                // Not cancelable, so the loader stays until a success or error result dismisses
                // it.
                LoaderDialogHelper.showDialog(
                    context = fragment.context,
                    isCancelable = false,
                    animationResId = R.raw.loading
                )
            }

            is CallResult.SuccessResult -> {
                LoaderDialogHelper.dismissDialog()
                // A successful call can still carry a failure status, so only status 200 counts as
                // an upload and anything else shows the server message.
                if (result.data.statusCode == 200) {
                    val displayMessage = result.data.message ?: fragment.getString(R.string.remittance_upload)
                    fragment.showToast(displayMessage, MessageType.SUCCESS,fragment.requireActivity())
                    // The follow-up callback runs only after a 200 response.
                    fragment.sendRemittance.invoke()
                } else {
                    fragment.showMessage(fragment.requireActivity(),result.data.message)
                }
            }

            is CallResult.ErrorResult -> {
                LoaderDialogHelper.dismissDialog()
                val exception = result.exception
                fragment.showException(exception,fragment.requireActivity())
            }
        }
    }
}
