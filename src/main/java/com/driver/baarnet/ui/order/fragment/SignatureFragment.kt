/*
 * Takes the receiver's name and signature for the current order and makes two server calls in
 * order. sendSignature checks the name and the pad, encodes the pad's bitmap and submits it. Only
 * a 200 reply from that call leads to reportSignatureStep, which sends SIGNATURE_TAKEN with the
 * coordinates from the arguments, and only a 200 from that leads to onDone. onResult handles the
 * loader and the error display for both calls. The order id comes from the activity-scoped
 * OrderProcessingViewModel, which the remittance upload also marks as notified.
 */
package com.driver.baarnet.ui.order.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SignatureDialogBinding
import app.view.base.BaseView
import message.MessageType
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.util.replaceActivityFragment
import com.driver.baarnet.viewModel.order.OrderProcessingViewModel
import com.driver.baarnet.viewModel.order.SignatureViewModel
import dagger.hilt.android.AndroidEntryPoint
import enums.DriverStatus
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper

/**
 * The receiver writes a name and signs. The signature is sent for the current order, then the
 * signature step is reported at the position given to newInstance, and only then onDone runs.
 * Until the remittance is sent (notified false), the remittance upload can be opened from here.
 */
@AndroidEntryPoint
class SignatureFragment : HiltOrderFragment(), BaseView {

    private lateinit var binding: SignatureDialogBinding
    private val signatureViewModel: SignatureViewModel by viewModels()
    /**
     * Activity-scoped, so the order id and the notified flag are shared with the host activity.
     */
    private val orderViewModel: OrderProcessingViewModel by activityViewModels()

    /**
     * Set by newInstance only. After the fragment is recreated it does nothing.
     */
    private var onDone: () -> Unit = {}

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SignatureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Strokes and taps must not reach the map underneath.
        view.setOnTouchListener { _, _ -> true }
        // Sets the starting visibility from the notified argument; after an upload, the upload
        // callback hides the button.
        binding.btnRemittance.visibility = if (requireArguments().getBoolean(ARG_NOTIFIED)) View.GONE else View.VISIBLE
        binding.btnRemittance.setOnClickListener { showRemittance() }
        binding.ivDelete.setOnClickListener { binding.signaturePad.clear() }
        binding.btnSend.setOnClickListener { sendSignature() }
    }

    private fun showRemittance() {
        signatureViewModel.reportRemittanceEvent()
        // The upload screen goes into flRemittance inside this layout. Its callback pops the back
        // stack, marks the order notified in the shared view model and hides the button, so the
        // upload is not offered again.
        replaceActivityFragment(
            context = requireActivity(),
            id = binding.flRemittance.id,
            fragment = OrderSummaryFragment.newInstance(orderId = orderViewModel.orderId, onUploadImageSuccess = {
                requireActivity().supportFragmentManager.popBackStack()
                orderViewModel.notified = true
                binding.btnRemittance.visibility = View.GONE
            }),
        )
    }

    private fun sendSignature() {
        val ownerName = binding.etFullName.text?.toString()?.trim().orEmpty()
        // The error is set or cleared on every tap, so a corrected name drops the old message.
        binding.ilFullName.error = if (ownerName.isEmpty()) getString(R.string.empty_recipient_name) else null
        if (ownerName.isEmpty()) return
        if (binding.signaturePad.isEmpty) {
            // showToast returns Unit, so this return just shows the toast and ends the method.
            return showToast(getString(R.string.register_signature), MessageType.ERROR, requireActivity())
        }
        lifecycleScope.launch {
            // A null from getBase64 means the bitmap could not be encoded; a toast is shown and
            // nothing is sent.
            val signature = signatureViewModel.getBase64(binding.signaturePad.getSignatureBitmap())
                ?: return@launch showToast(getString(R.string.create_file_error), MessageType.ERROR, requireActivity())
            signatureViewModel.submitSignature(orderViewModel.orderId, ownerName, signature).collect {
                // Every emission goes through onResult, so the same collector also shows and
                // dismisses the loader for this call.
                if (onResult(it)) reportSignatureStep()
            }
        }
    }

    private fun reportSignatureStep() {
        val args = requireArguments()
        lifecycleScope.launch {
            // Lat and lng are stored as strings; a missing or unparseable value is sent as 0.0,
            // e.g. "35.7" gives 35.7 and "" gives 0.0.
            orderViewModel.updateOrderStatus(
                orderViewModel.orderId,
                DriverStatus.SIGNATURE_TAKEN.value,
                args.getString(ARG_LAT)?.toDoubleOrNull() ?: 0.0,
                args.getString(ARG_LNG)?.toDoubleOrNull() ?: 0.0
            ).collect {
                // Reached only after both the signature call and this status call returned 200.
                if (onResult(it)) onDone()
            }
        }
    }

    /**
     * Shows the loader while a call runs and its message when it fails. True only for a 200 reply.
     */
    private fun onResult(result: CallResult<*>): Boolean {
        // Loading shows a loader that cannot be cancelled, and both Success and Error dismiss it.
        when (result) {
            is CallResult.Loading ->
                LoaderDialogHelper.showDialog(context, isCancelable = false, animationResId = R.raw.loading)

            is CallResult.Success<*> -> {
                LoaderDialogHelper.dismissDialog()
                // A body that is not a BaseServerResponse gives a null response, which counts as a
                // failed call.
                val response = result.data as? app.model.BaseServerResponse<*>
                if (response?.status == 200) return true
                showMessage(requireActivity(), response?.message)
            }

            is CallResult.Error -> {
                LoaderDialogHelper.dismissDialog()
                showException(result.exception, requireActivity())
            }
        }
        return false
    }

    companion object {
        const val TAG = "SIGNATURE_FRAGMENT"
        private const val ARG_LAT = "lat"
        private const val ARG_LNG = "lng"
        private const val ARG_NOTIFIED = "notified"

        /**
         * lat and lng are passed as strings and parsed only in reportSignatureStep.
         */
        fun newInstance(lat: String, lng: String, notified: Boolean, onDone: () -> Unit): SignatureFragment {
            return SignatureFragment().apply {
                arguments = bundleOf(ARG_LAT to lat, ARG_LNG to lng, ARG_NOTIFIED to notified)
                this.onDone = onDone
            }
        }
    }
}
