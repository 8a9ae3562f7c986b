/*
 * Shows two amounts, a final cost and an income, each with the toman label, and three buttons that
 * hand control back to the caller. newInstance stores the amounts in arguments and the click
 * lambdas directly in fields. onCreate reads the amounts back, and onViewCreated binds them and
 * the listeners. None of the buttons closes the dialog and it can't be cancelled, so the caller's
 * lambdas must dismiss it.
 */
package com.driver.baarnet.ui.order.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogInvoiceConfirmationBinding
import com.driver.baarnet.R
import com.driver.baarnet.util.formatNumber

class InvoiceConfirmationDialogFragment : DialogFragment() {

    private var finalCost: Long = 0
    private var income: Long = 0
    private var onConfirmClick: (() -> Unit)? = null
    private var onInvoiceClick: (() -> Unit)? = null
    private var onCallClick: (() -> Unit)? = null

    private lateinit var binding: DialogInvoiceConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the caller's callbacks, it closes at once rather than
        // stay with buttons that do nothing.
        if (savedInstanceState != null) dismiss()
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, so a missing amount shows as zero.
            finalCost = it.getLong(FINAL_COST_KEY)
        }
        arguments?.let {
            income = it.getLong(INCOME_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = DialogInvoiceConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        this.isCancelable = false
        // It reads finalCost and income, so each time the view is rebuilt it shows the values from
        // arguments, not those last passed to showAmounts.
        bindAmounts()
        setupClickListeners()
    }

    private fun setupClickListeners() = with(binding) {
        btnConfirm.setOnClickListener(::handleConfirmClick)
        btnInvoice.setOnClickListener(::handleInvoiceClick)
        btnCall.setOnClickListener(::handleCallClick)
    }

    fun handleConfirmClick(view: View) {
        // A null lambda makes the click do nothing, and the dialog stays open either way.
        onConfirmClick?.invoke()
    }

    fun handleInvoiceClick(view: View) {
        onInvoiceClick?.invoke()
    }

    fun handleCallClick(view: View) {
        onCallClick?.invoke()
    }

    @SuppressLint("SetTextI18n")
    fun bindAmounts() = with(binding) {
        tvFinalPrice.text = "${finalCost.formatNumber()} ${getString(R.string.toman)}"
        tvIncome.text = "${income.formatNumber()} ${getString(R.string.toman)}"
    }

    @SuppressLint("SetTextI18n")
    fun showAmounts(total: Long, income: Long) = with(binding){
        tvFinalPrice.text = "${total.formatNumber()} ${getString(R.string.toman)}"
        tvIncome.text = "${income.formatNumber()} ${getString(R.string.toman)}"
    }

    companion object {
        const val TAG = "INVOICE_CONFIRMATION_DIALOG_FRAGMENT"
        const val FINAL_COST_KEY = "final_cost"
        const val INCOME_KEY = "income"

        fun newInstance(
            finalCost: Long,
            income: Long,
            clickOnConfirm: () -> Unit,
            clickOnInvoice: () -> Unit,
            clickOnCall: () -> Unit
        ): InvoiceConfirmationDialogFragment {
            val fragment = InvoiceConfirmationDialogFragment()
            fragment.arguments = Bundle().apply {
                putLong(FINAL_COST_KEY, finalCost)
                putLong(INCOME_KEY, income)
            }
            // The lambdas go into fields, not the Bundle, so they exist only on this instance. A
            // copy rebuilt by the system has none, which is why onCreate dismisses it.
            fragment.onConfirmClick = clickOnConfirm
            fragment.onInvoiceClick = clickOnInvoice
            fragment.onCallClick = clickOnCall
            return fragment
        }
    }
}
