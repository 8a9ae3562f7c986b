/*
 * Shows a message dialog with a title, a body, a confirm button and an optional cancel button, all
 * set through constructor arguments. Once the view exists, setup applies cancelability, texts and
 * click listeners. Button labels fall back to string resources when none are given. Cancel
 * dismisses the dialog and then runs onCancel, and any dismissal also runs onDismiss.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.binding.DialogMessageBinding
import com.driver.baarnet.R

/**
 * Confirm never dismisses on its own: onConfirm gets this fragment and decides when to call
 * dismiss(); without one, confirm just closes the dialog.
 */
class MessageDialogFragment(
    private val title: String = "",
    private val body: String = "",
    private val confirmText: String? = null,
    private val cancelText: String? = null,
    private val showCancel: Boolean = true,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: (MessageDialogFragment) -> Unit = { it.dismiss() },
    private val cancelable: Boolean = false,
    private val onDismiss: (() -> Unit)? = null
) : DialogFragment() {
    companion object {
        const val TAG = "MESSAGE_DIALOG_FRAGMENT"
    }

    // Assigned in onCreateView. setup only runs in onViewCreated, after that assignment, so it
    // never sees an unset binding.
    private lateinit var binding: DialogMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the caller's callbacks, it closes at once rather than
        // stay with buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    private fun setup() {
        // With the default of false, back presses and touches outside the dialog do not close it.
        isCancelable = cancelable
        bindText()
        bindListeners()
    }

    private fun bindText() {
        binding.apply {
            btnPositive.text = confirmText ?: getString(R.string.confirm)
            btnNegative.text = cancelText ?: getString(R.string.cancel)
            tvTitle.text = title
            tvMessage.text = body
            // Only visibility changes here: the cancel label is still set even when the button is
            // hidden.
            btnNegative.isVisible = showCancel
        }
    }

    private fun bindListeners() {
        binding.btnNegative.setOnClickListener(::onCancelClick)
        binding.btnPositive.setOnClickListener(::onConfirmClick)
    }

    // Because dismiss() triggers onDismiss, a cancel tap runs both onDismiss and onCancel.
    private fun onCancelClick(view: View) {
        dismiss()
        onCancel?.invoke()
    }

    private fun onConfirmClick(view: View) {
        onConfirm(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog already exists at this point, so its window background can be set before the
        // layout is inflated.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = DialogMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window is in place. It makes the dialog fill the screen
        // width while its height follows its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }
}
