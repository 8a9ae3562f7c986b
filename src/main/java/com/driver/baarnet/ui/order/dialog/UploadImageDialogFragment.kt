/*
 * Bottom sheet that offers camera or gallery as the image source. Each choice closes the sheet,
 * then runs the matching lambda passed to the constructor. The lambdas live only on this instance,
 * so a sheet rebuilt by the system closes itself in onCreate.
 */
package com.driver.baarnet.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BottomSheetUploadImageBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Because both parameters have defaults, Kotlin also generates a no-argument constructor, which
 * the fragment framework uses to recreate the sheet; such a copy gets the empty defaults.
 */
class UploadImageDialogFragment(
    private val onCameraClick: () -> Unit = {},
    private val onGalleryClick: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetUploadImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the caller's callbacks, it closes at once rather than
        // stay with buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetUploadImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        cameraLayout.setOnClickListener(::handleCameraClick)
        galleryLayout.setOnClickListener(::handleGalleryClick)
    }

    fun handleCameraClick(view: View) {
        // Dismiss comes first, so the sheet is already closing when the callback runs.
        this@UploadImageDialogFragment.dismiss()
        onCameraClick.invoke()
    }

    fun handleGalleryClick(view: View) {
        this@UploadImageDialogFragment.dismiss()
        onGalleryClick.invoke()
    }

    companion object {
        const val TAG = "UPLOAD_IMAGE_DIALOG_FRAGMENT"
    }
}
