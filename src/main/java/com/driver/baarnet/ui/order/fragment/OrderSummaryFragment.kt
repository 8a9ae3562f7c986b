package com.driver.baarnet.ui.order.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.RemittanceBinding
import app.image.ImageLoader
import app.view.base.BaseView
import message.MessageType
import com.driver.baarnet.R
import com.driver.baarnet.viewModel.order.RemittanceViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Takes a photo of the shop remittance, or picks one from the gallery, and uploads it for the
 * order. RemittanceCollector reports the result and runs sendRemittance after a 200.
 */
@AndroidEntryPoint
class OrderSummaryFragment : HiltRemittanceFragment(), BaseView {

    @Inject
    lateinit var imageLoading: ImageLoader

    private val remittanceViewModel: RemittanceViewModel by viewModels()

    private lateinit var binding: RemittanceBinding

    /**
     * Set by newInstance only. After the fragment is recreated it does nothing.
     */
    var sendRemittance: () -> Unit = {}

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { onPictureTaken(it) }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onPickedImageUri(it) }

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RemittanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on empty parts of this screen must not reach the screen underneath.
        view.setOnTouchListener { _, _ -> true }
        binding.toolbar.titleText.text = getString(R.string.remittance_upload)
        binding.toolbar.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.cameraLayout.setOnClickListener { launchCamera() }
        binding.galleryLayout.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.ivDelete.setOnClickListener { showRemittance(null) }
        binding.btnSubmit.setOnClickListener { submitRemittance() }
        showRemittance(remittanceViewModel.imageUri)
    }

    private fun launchCamera() {
        // createImageFile fills imageUri. Without it the camera has nowhere to write.
        remittanceViewModel.createImageFile()
        remittanceViewModel.imageUri?.let { takePictureLauncher.launch(it) }
            ?: showToast(getString(R.string.create_file_error), MessageType.ERROR, requireActivity())
    }

    private fun onPictureTaken(saved: Boolean) {
        showRemittance(if (saved) remittanceViewModel.imageUri else null)
    }

    private fun onPickedImageUri(uri: Uri?) {
        // The picker gives null when the driver backs out; the current picture then stays.
        if (uri != null) showRemittance(uri)
    }

    /**
     * A null uri removes the picture and shows the camera and gallery choices again.
     */
    private fun showRemittance(uri: Uri?) {
        remittanceViewModel.imageUri = uri
        binding.rlImage.visibility = if (uri == null) View.GONE else View.VISIBLE
        binding.btnSubmit.isEnabled = uri != null
        uri?.let { imageLoading.load(binding.ivRemittance, it, false) }
    }

    private fun submitRemittance() {
        lifecycleScope.launch {
            val remittance = remittanceViewModel.getBase64()
                ?: return@launch showToast(getString(R.string.create_file_error), MessageType.ERROR, requireActivity())
            remittanceViewModel.submitRemittance(requireArguments().getString(ARG_ORDER_ID).orEmpty(), remittance)
                .collect(RemittanceCollector(this@OrderSummaryFragment))
        }
    }

    companion object {
        const val TAG = "ORDER_SUMMARY_FRAGMENT"
        private const val ARG_ORDER_ID = "order_id"

        fun newInstance(orderId: String, onUploadImageSuccess: () -> Unit): OrderSummaryFragment {
            return OrderSummaryFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
                sendRemittance = onUploadImageSuccess
            }
        }
    }
}
