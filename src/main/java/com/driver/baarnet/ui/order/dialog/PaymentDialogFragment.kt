/*
 * Shows an order's cost with the toman label, or a paid state, with buttons for cost details, cash
 * and closing. newInstance puts the mode and cost in arguments and the three lambdas in fields.
 * onCreate reads mode and cost, and onViewCreated chooses the state and wires the buttons.
 * showPaid can switch to the paid state later and records it in arguments, so a rebuilt fragment
 * opens in that same state.
 */
package com.driver.baarnet.ui.order.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.PaymentDialogBinding
import com.driver.baarnet.R
import com.driver.baarnet.util.formatNumber

class PaymentDialogFragment : DialogFragment() {

    private var cost: Long = 0
    private var onDetailsClick: (() -> Unit)? = null
    private var onCashClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null
    // PAID shows the paid state instead of the cost
    private var mode: String = NOT_PAID

    private lateinit var binding: PaymentDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cost = it.getLong(ARG_COST_KEY)
            // Without the mode key the default NOT_PAID is used, and a missing cost falls back to
            // 0.
            mode = it.getString(ARG_MODE_KEY, NOT_PAID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        binding = PaymentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isCancelable = false
        setupViews()
    }

    private fun setupViews() {
        bindPaymentState()
        setupClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun bindPaymentState() {
        // Only the exact string PAID gives the paid state. NOT_PAID and any other string show the
        // cost; for example, mode "unknown" with cost 5000 shows the formatted 5000 followed by
        // the toman label.
        when (mode) {
            PAID -> showPaid()
            else -> binding.tvCost.text = "${cost.formatNumber()} ${getString(R.string.toman)}"
        }
    }

    private fun setupClickListeners() = with(binding) {
        tvCostDetails.setOnClickListener(::handleDetailsClick)
        btnCash.setOnClickListener(::handleCashClick)
        btnClose.setOnClickListener(::handleCloseClick)
    }

    fun handleDetailsClick(view: View) {
        onDetailsClick?.invoke()
    }

    fun handleCashClick(view: View) {
        onCashClick?.invoke()
    }

    fun handleCloseClick(view: View) {
        // It dismisses before calling the lambda, so the dialog closes even when onCloseClick is
        // null.
        this.dismiss()
        onCloseClick?.invoke()
    }

    @SuppressLint("SetTextI18n")
    fun showCost(price: Long) = with(binding) {
        tvCost.text = "${price.formatNumber()} ${getString(R.string.toman)}"
    }

    fun showPaid() = with(binding) {
        // Writing PAID into arguments makes onCreate of a recreated fragment read PAID, and
        // bindPaymentState then calls showPaid again.
        arguments?.putString(ARG_MODE_KEY, PAID)
        tvCost.text = getString(R.string.paid)
        tvMessage.visibility = View.GONE
        // With btnCash hidden, btnClose is left as the way to close, since back press and outside
        // touches can't cancel the dialog.
        btnCash.visibility = View.GONE
        btnClose.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "PAYMENT_DIALOG_FRAGMENT"
        const val ARG_COST_KEY = "ARG_COST"
        const val ARG_MODE_KEY = "ARG_MODE"

        const val PAID = "paid"
        const val NOT_PAID = "not_paid"

        fun newInstance(
            mode: String,
            cost: Long,
            clickOnDetails: () -> Unit,
            clickOnCash: () -> Unit,
            clickOnClose: () -> Unit
        ): PaymentDialogFragment {
            val fragment = PaymentDialogFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_COST_KEY, cost)
                putString(ARG_MODE_KEY, mode)
            }
            fragment.onDetailsClick = clickOnDetails
            fragment.onCashClick = clickOnCash
            fragment.onCloseClick = clickOnClose
            return fragment
        }
    }
}
