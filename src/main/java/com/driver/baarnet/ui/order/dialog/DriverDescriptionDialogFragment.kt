/*
 * Shows a block of description text in a full-width rounded dialog that only its own button can
 * close. newInstance puts the text into the arguments Bundle, onCreate reads it back, and
 * onViewCreated writes it into the view and wires the button to dismiss. Because the text travels
 * in arguments, a fragment rebuilt by the system shows the same text again.
 */
package com.driver.baarnet.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.FragmentDialogDriverDescriptionBinding
import com.driver.baarnet.R

class DriverDescriptionDialogFragment : DialogFragment() {

    /**
     * Stays empty when arguments or the key are missing, and the view then shows empty text.
     */
    private var description: String = ""
    private lateinit var binding: FragmentDialogDriverDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            description = it.getString(ARG_DESCRIPTION_KEY) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = FragmentDialogDriverDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the dialog starts, so the shown window fills the screen width and
        // takes its height from the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches no longer close it, so only actionButton can.
        this.isCancelable = false
        setupViews()
    }

    private fun setupViews() {
        updateDescriptionText()
        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        actionButton.setOnClickListener(::onCloseClick)
    }

    /**
     * It reads binding, so it may only run after onCreateView has set it.
     */
    fun updateDescriptionText() {
        binding.descriptionView.setText(description)
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        const val TAG = "DRIVER_DESCRIPTION_DIALOG_FRAGMENT"
        const val ARG_DESCRIPTION_KEY = "ARG_DESCRIPTION"

        fun newInstance(description: String): DriverDescriptionDialogFragment {
            val fragment = DriverDescriptionDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_DESCRIPTION_KEY, description)
            }
            return fragment
        }
    }
}
