/*
 * Shows a paged list of orders that can be narrowed by a date range and by search text, and
 * refreshed with a swipe. The view model holds the from-date, to-date and search text as flows.
 * Whenever their combination changes, the previous fetch is cancelled and new paging data is
 * submitted to the adapter. The adapter's load-state flow is watched only to show a toast after a
 * swipe refresh finishes. Tapping an order opens its details screen, and the filter dialog and the
 * clear-all button set or empty the two dates.
 */
package com.driver.baarnet.ui.serviceReport.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.ui.order.activity.OrderDetailsActivity
import com.driver.baarnet.ui.serviceReport.dialog.OrderFilterDialogFragment
import com.driver.baarnet.viewModel.serviceReport.ServiceReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceReportFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import loading.LoadingStateAdapter
import orders.OrderAdapter

@AndroidEntryPoint
class ServiceReportFragment : HiltServiceReportFragment(), BaseView {
    private val viewModel by viewModels<ServiceReportViewModel>()
    private lateinit var binding: ServiceReportFragmentBinding

    private lateinit var orderItemAdapter: OrderAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    /**
     * collectJob holds the latest search-text update, so the next keystroke can cancel it.
     * fetchJob holds the running getOrders collection.
     */
    private var collectJob: Job? = null
    private var fetchJob: Job? = null
    /**
     * Set only by a swipe refresh and cleared after the next NotLoading refresh state, so the
     * toast appears once per swipe and not on every ordinary load or filter change.
     */
    private var refreshed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ServiceReportFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Order matters: the adapters must exist before the observers read the lateinit
     * orderItemAdapter, or access throws.
     */
    private fun setUpViews() {
        setUpAdapters()
        loadStateObserve()
        filtersObserve()
        setupSwipeRefresh()
        setUpSearch()
        bindButtonClicks()
    }

    private fun loadStateObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            orderItemAdapter.loadStateFlow.collect { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {}

                    is LoadState.Error -> {}

                    is LoadState.NotLoading -> {
                        // After a swipe, a reload with 3 items shows the updated message, and one
                        // with 0 items shows the no-new-orders message.
                        if (refreshed) {
                            if (orderItemAdapter.itemCount > 0)
                                Toast.makeText(requireContext(), getString(R.string.orders_updated_successfully), Toast.LENGTH_SHORT).show()
                            else
                                Toast.makeText(requireContext(), getString(R.string.success_no_new_orders), Toast.LENGTH_SHORT).show()
                            refreshed = false
                        }
                    }
                }
            }
        }
    }

    private fun bindButtonClicks() = binding.run {
        llFilter.setOnClickListener {
            openFilterDialog()
        }
        // Tapping clear-all clears the date range. The empty strings reach getOrders as
        // null, so the list reloads without dates.
        tvClearAll.setOnClickListener {
            // Resets the filter row and icon to their unfiltered look before emptying both dates.
            viewModel.expanded = false
            llFilterResult.visibility = View.GONE
            ivFilter.setImageResource(R.drawable.ic_filter_stroke)
            viewModel.setFromDate("")
            viewModel.setToDate("")
        }
    }

    private fun setupSwipeRefresh() = binding.swipeRefresh.run {
        setColorSchemeResources(R.color.orange_medium)
        setOnRefreshListener {
            // The spinner is hidden at once; the toast from loadStateObserve reports the outcome
            // instead.
            isRefreshing = false
            refreshed = true
            orderItemAdapter.refresh()
        }
    }

    private fun fetchOrderList(fromDate: String, toDate: String, searchText: String) {
        // Cancelling first keeps a single PagingData stream feeding the adapter, so results from
        // an older filter cannot overwrite newer ones.
        fetchJob?.cancel()
        fetchJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getOrders(
                7,
                if (searchText.isBlank()) null else searchText,
                if (fromDate.isBlank()) null else fromDate,
                if (toDate.isBlank()) null else toDate
            ).collectLatest { pagingData ->
                orderItemAdapter.submitData(lifecycle, pagingData)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun filtersObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Emits a triple whenever any of the three values changes, and distinctUntilChanged
            // skips a triple equal to the last one. Clear-all and the dialog set the two dates one
            // after the other, so a fetch may start for the in-between pair and then be cancelled
            // by the next call to fetchOrderList.
            combine(
                viewModel.fromDate,
                viewModel.toDate,
                viewModel.searchText
            ) { t1: String, t2: String, t3: String -> Triple(t1, t2, t3) }
                .distinctUntilChanged()
                .collect { (fromDate, toDate, searchText) ->
                    fetchOrderList(fromDate, toDate, searchText)
                }
        }
    }

    private fun setUpAdapters() {
        orderItemAdapter = OrderAdapter { order ->
            val intent = Intent(context, OrderDetailsActivity::class.java)
            // The details screen receives the order id, with both extra action buttons switched
            // off.
            intent.putExtra("current_order_id", order.id)
            intent.putExtra("show_bill_of_lading_button", false)
            intent.putExtra("show_upload_remittance_button", false)
            startActivity(intent)
        }
        loadingStateAdapter = LoadingStateAdapter {
            orderItemAdapter.retry()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The footer adapter shows paging load and error states under the list, and its retry
        // action calls orderItemAdapter.retry.
        binding.recyclerView.adapter = orderItemAdapter.withLoadStateFooter(loadingStateAdapter)
    }

    private fun setUpSearch() {
        binding.run {
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(searchTextField: Editable?) {
                    searchTextField?.let {
                        // A search is sent only for more than one trimmed character. "a" changes
                        // nothing, "ab" searches for "ab", and deleting everything sends "" to
                        // reload without a search, while a single remaining character keeps the
                        // previous search.
                        if (it.toString().trim().length > 1) {
                            // Restart the pending search with the latest text
                            collectJob?.cancel()
                            // This launches in the fragment's lifecycleScope, not the view's,
                            // unlike the fetch and observer coroutines.
                            collectJob = lifecycleScope.launch {
                                viewModel.refreshing = true
                                viewModel.setSearchText(it.toString().trim())
                                viewModel.refreshing = false
                            }
                        } else if (it.toString().trim().isEmpty()) {
                            viewModel.refreshing = false
                            viewModel.setSearchText("")
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun openFilterDialog() {
        // The dialog opens with the current dates. Its callback marks the filter as expanded,
        // shows the result row, filled icon and clear-all button, then stores the chosen dates,
        // which triggers a fetch through filtersObserve.
        OrderFilterDialogFragment(viewModel.fromDate.value, viewModel.toDate.value) { fromDate, toDate ->
            viewModel.expanded = true
            binding.llFilterResult.visibility = View.VISIBLE
            binding.ivFilter.setImageResource(R.drawable.ic_filter_fill)
            binding.tvClearAll.visibility = View.VISIBLE
            viewModel.setFromDate(fromDate)
            viewModel.setToDate(toDate)
        }.show(parentFragmentManager, "ORDER_FILTER_DIALOG_FRAGMENT")
    }

    override fun getViewContext(): Context {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return requireContext()
    }

    override fun showProgress() {
        super.showProgress()
    }

    override fun hideProgress() {
    }
}
