/*
 * Fetches the driver's income report and fills three amounts on the screen. onViewCreated reports
 * a finance event and then starts fetchReports, which collects observeReports. It maps Loading,
 * Success and Error to the loader dialog, the report and an error layout with retry. showReport
 * picks each value out of Income, and toman formats it with the currency label.
 */
package com.driver.baarnet.ui.finance.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FinancialReportsBinding
import app.model.Income
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.util.flattenValues
import com.driver.baarnet.util.formatNumber
import com.driver.baarnet.viewModel.finance.FinancialReportsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper

/**
 * Income report: today's income, this month's income and the credit, each as a title and an
 * amount.
 */
@AndroidEntryPoint
class FinancialReportsFragment : FinancialReportsFragmentBase(), BaseView {

    private lateinit var binding: FinancialReportsBinding

    private val viewModel: FinancialReportsViewModel by viewModels()

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FinancialReportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so it also runs again when the view is recreated.
        viewModel.reportFinanceEvent()
        fetchReports()
    }

    private fun fetchReports() {
        lifecycleScope.launch {
            // Thirty days back, the window of the month's income.
            viewModel.observeReports(30).collect { result ->
                when (result) {
                    is CallResult.Loading -> LoaderDialogHelper.showDialog(getViewContext(), false, R.raw.loading)
                    is CallResult.Success -> {
                        LoaderDialogHelper.dismissDialog()
                        hideErrorLayout(binding.rootLayout)
                        // A 200 with null data leaves the amounts as they were, and any other
                        // status only shows the server's message.
                        if (result.data.status == 200) result.data.data?.let { showReport(it) }
                        else showMessage(requireActivity(), result.data.message)
                    }

                    is CallResult.Error -> {
                        LoaderDialogHelper.dismissDialog()
                        showErrorLayout(
                            view = binding.rootLayout,
                            textError = result.exception.serverMessage,
                            fieldErrors = result.exception.fieldErrors.flattenValues(),
                            icon = result.exception.img,
                            onRetry = { fetchReports() }
                        )
                    }
                }
            }
        }
    }

    private fun showReport(income: Income) {
        // Today's income is the chart entry with daysAgo 0; with no such entry, or a sum that is
        // not a whole number, it shows 0, e.g. "125000" gives 125000 and "12.5" gives 0.
        binding.tvDayIncome.text = toman(income.charts?.firstOrNull { it.daysAgo == 0 }?.sum?.toLongOrNull())
        // The month total is already a number, so it needs no parsing.
        binding.tvMonthIncome.text = toman(income.sum)
        // Credit comes as text, and text that does not parse shows 0.
        binding.tvCredit.text = toman(income.charge?.toLongOrNull())
    }

    /**
     * Null becomes 0, so each field always shows a number: the formatted amount, a space, then the
     * toman label.
     */
    private fun toman(amount: Long?): String = "${(amount ?: 0L).formatNumber()} ${getString(R.string.toman)}"
}
