/*
 * Shows a dialog where the user picks a start and an end date with a date picker, then passes both
 * date texts to clickOnSearch and closes. The two pickers share the minDateMillis and
 * maxDateMillis fields, so each picker checks its choice against the other's last accepted
 * timestamp. Search is refused only when both fields are empty.
 */
package com.driver.baarnet.ui.serviceReport.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.util.showPersianDatePicker
import app.binding.OrderFilterDialogBinding
import message.MessageType

/**
 * The fromDate and toDate constructor strings only prefill the text fields. Their timestamps are
 * never stored, so a prefilled date is not range-checked until it is picked again.
 */
@dagger.hilt.android.AndroidEntryPoint
class OrderFilterDialogFragment(
    val fromDate: String = "",
    val toDate: String = "",
    val clickOnSearch: (String, String) -> Unit = { _, _ -> }
) : HiltServiceReportDialog(), BaseView {

    companion object {
        const val TAG = "ORDER_FILTER_DIALOG_FRAGMENT"
    }

    private lateinit var binding: OrderFilterDialogBinding

    // Timestamp of the chosen start date; the end date may not lie before it.
    private var minDateMillis = 0L

    // Timestamp of the chosen end date; 0 while no end date has been picked in this dialog.
    private var maxDateMillis = 0L

    override fun getViewContext(): Context = requireContext()

    override fun setupObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the caller's callbacks, it closes at once rather than
        // stay with buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = OrderFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is set here rather than in onCreateView so the dialog spans the screen width.
        // The height stays at WRAP_CONTENT.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        fillFields()
        setupClickListeners()
    }

    private fun fillFields() {
        if (fromDate.isNotEmpty()) {
            binding.fromDate.setText(fromDate)
        }
        if (toDate.isNotEmpty()) {
            binding.toDate.setText(toDate)
        }
    }

    private fun setupClickListeners() = with(binding) {
        search.setOnClickListener { onSearchClicked() }
        close.setOnClickListener { onCancelClicked() }
        fromDate.setOnClickListener { onFromDateClicked() }
        toDate.setOnClickListener { onToDateClicked() }
    }

    private fun OrderFilterDialogBinding.onSearchClicked() {
        // A search with only one side of the range filled is accepted, and the empty field is
        // passed on as an empty string.
        if (fromDate.text.toString().isEmpty() && toDate.text.toString().isEmpty()) {
            showToast(
                getString(R.string.search_field_empty),
                MessageType.ERROR,
                requireActivity()
            )
        } else {
            clickOnSearch(fromDate.text.toString(), toDate.text.toString())
            dismiss()
        }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun OrderFilterDialogBinding.onFromDateClicked() {
        // The lambda parameter minDateMillis shadows the field and holds the newly picked start.
        // The comparison is skipped while maxDateMillis is 0. For example, with an end of 1000 and
        // a picked start of 1500, an error is shown and the field is left unchanged.
        showDatePicker { persianDate, minDateMillis ->
            if (minDateMillis != null && maxDateMillis != 0L && minDateMillis > maxDateMillis) {
                showDateError()
                return@showDatePicker
            }
            fromDate.setText(persianDate)
            // When the picker gives no timestamp, the text is still updated but the stored start
            // keeps its previous value.
            minDateMillis?.let {
                this@OrderFilterDialogFragment.minDateMillis = it
            }
        }
    }

    private fun showDateError() =
        showToast(getString(R.string.date_error_message), MessageType.ERROR, requireActivity())

    private fun OrderFilterDialogBinding.onToDateClicked() {
        // A null timestamp changes nothing. A picked end equal to the stored start is accepted,
        // because only a strictly earlier one is rejected.
        showDatePicker { persianDate, minDateMillis ->
            minDateMillis?.let {
                if (it < this@OrderFilterDialogFragment.minDateMillis)
                    showDateError()
                else {
                    toDate.setText(persianDate)
                    maxDateMillis = it
                }
            }
        }
    }

    // The callback gets the date as year/month/day with zero-padded month and day and a trailing
    // space, plus the raw timestamp. For example, year 1402, month 3, day 7 gives "1402/03/07 ".
    fun showDatePicker(clickOnSelect: (String, Long?) -> Unit) {
        showPersianDatePicker(getViewContext()) { date ->
            clickOnSelect.invoke(
                "${date?.year}/${
                    String.format(
                        "%02d",
                        date?.month
                    )
                }/${String.format("%02d", date?.day)} ",
                date?.timestamp
            )
        }.show()
    }
}
