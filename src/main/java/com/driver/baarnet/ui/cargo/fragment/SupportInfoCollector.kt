/*
 * Handles the support-number call for CargoBoardFragment. A non-empty number is saved in the
 * option view model and opens the dialer, an error is shown through the fragment, and Loading
 * shows nothing.
 */
package com.driver.baarnet.ui.cargo.fragment

import app.model.BaseServerResponse
import app.model.SupportInfo
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.util.dialNumber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Support number fetched from the server: it is kept for the next call and dialled at once.
 */
class SupportInfoCollector(private val fragment: CargoBoardFragment) :
    FlowCollector<CallResult<BaseServerResponse<SupportInfo>>> {
    override suspend fun emit(value: CallResult<BaseServerResponse<SupportInfo>>) {
        when (value) {
            is CallResult.Success -> {
                // A missing body or value gives an empty string, and then nothing is saved or
                // dialled.
                val tel = value.data.data?.value.orEmpty()
                if (tel.isNotEmpty()) {
                    fragment.optionViewModel.setSupportTel(tel)
                    fragment.getViewContext().dialNumber(tel)
                }
            }

            is CallResult.Error -> fragment.showException(value.exception, fragment.requireActivity())
            is CallResult.Loading -> Unit
        }
    }
}
