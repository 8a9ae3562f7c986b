/*
 * Shows a paged list of financial transactions with a footer for append progress and a
 * swipe-to-refresh gesture. The view model's paging flow is fed into TransactionAdapter, and the
 * adapter's combined load states go to LoadStateCollector. That collector passes each refresh and
 * append state to small action classes, which toggle a blocking loader dialog, an empty-text
 * label, an error layout or the footer state. The refreshed flag is shared between them: onRefresh
 * sets it before reloading, and UpdateEmptyStateAction clears it once a refresh settles into
 * NotLoading.
 */
package com.driver.baarnet.ui.finance.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.base.BaseView
import app.binding.FragmentFinancialTransactionsBinding
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.util.flattenValues
import com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper
import loading.LoadingStateAdapter
import transaction.TransactionAdapter

@AndroidEntryPoint
class FinancialTransactionsFragment : FinancialTransactionsFragmentBase(), BaseView {
    /**
     * Assigned in onCreateView; every view access below depends on it.
     */
    private lateinit var binding: FragmentFinancialTransactionsBinding

    // Set by swipe-to-refresh so the load-state callbacks skip the full-screen loader and error layout
    private var refreshed: Boolean = false

    private val viewModel: FinancialTransactionsViewModel by viewModels()

    /**
     * Both adapters are created in setupRecyclerView, so any use before initViews runs would throw
     * on the uninitialized lateinit fields.
     */
    private lateinit var transactionAdapter: TransactionAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter

    override fun getViewContext(): Context = requireContext()

    override fun setupObservers() {}

    /**
     * Asks the view model to fetch; the pages themselves arrive through the getTransactions flow
     * collected in fetchList.
     */
    fun loadTransactions() {
        viewModel.fetchTransactions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFinancialTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * setupRecyclerView must come first because observeLoadState, setupRefresh and fetchList all
     * read the adapter fields it assigns.
     */
    private fun initViews() {
        setupRecyclerView()
        observeLoadState()
        setupRefresh()
        fetchList()
        loadTransactions()
    }

    private fun fetchList() {
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarts with the next created view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new PagingData replaces the previously submitted one in the adapter.
            viewModel.getTransactions().collect { data ->
                transactionAdapter.submitData(lifecycle, data)
            }
        }
    }

    private fun setupRecyclerView() {
        transactionAdapter = TransactionAdapter()
        // The footer's retry calls the adapter's retry, which re-attempts the failed load.
        loadingStateAdapter = LoadingStateAdapter {
            transactionAdapter.retry()
        }
        binding.transactionsList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The footer is concatenated after the list items; the append action classes below
            // also write its loadState directly.
            adapter = transactionAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            transactionAdapter.loadStateFlow.collect(LoadStateCollector(this@FinancialTransactionsFragment))
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.orange_medium)
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh(binding, this@FinancialTransactionsFragment)
        }
    }

    companion object {
        /**
         * The spinner is stopped at once, so the paging load states drive the progress UI.
         * refreshed is set before refresh() so the Loading emission it triggers skips the modal
         * loader.
         */
        private fun onRefresh(
            binding: FragmentFinancialTransactionsBinding,
            fragment: FinancialTransactionsFragment
        ) {
            binding.swipeRefresh.isRefreshing = false
            fragment.refreshed = true
            fragment.transactionAdapter.refresh()
        }
    }

    private class LoadStateCollector(
        private val fragment: FinancialTransactionsFragment
    ) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            // Each emission handles refresh first, then append, so one emission can both dismiss
            // the dialog and update the footer.
            when (val refresh = value.refresh) {
                is LoadState.Loading -> ShowLoadingAction(fragment).invoke()
                is LoadState.NotLoading -> UpdateEmptyStateAction(fragment).invoke()
                is LoadState.Error -> LoadErrorHandler(fragment).invoke(refresh.error as? ApiError)
            }
            when (value.append) {
                is LoadState.Loading -> ShowAppendLoadingAction(fragment).invoke()
                is LoadState.Error -> ShowAppendErrorAction(fragment).invoke()
                is LoadState.NotLoading -> ShowAppendEndAction(fragment).invoke()
            }
        }
    }

    private class ShowLoadingAction(
        private val fragment: FinancialTransactionsFragment
    ) : () -> Unit {
        override fun invoke() {
            // A first load or a retry shows a non-cancelable dialog; a swipe refresh shows none.
            if (!fragment.refreshed) {
                LoaderDialogHelper.showDialog(
                    fragment.getViewContext(),
                    isCancelable = false,
                    animationResId = R.raw.loading
                )
            }
        }
    }

    private class UpdateEmptyStateAction(
        private val fragment: FinancialTransactionsFragment
    ) : () -> Unit {
        override fun invoke() {
            // Called on every NotLoading state, including ones where no dialog was shown.
            LoaderDialogHelper.dismissDialog()
            fragment.refreshed = false
            fragment.hideErrorLayout(fragment.binding.rootView)
            // snapshot holds the currently loaded items. For example, a refresh returning zero
            // rows leaves it empty and shows emptyText.
            if (fragment.transactionAdapter.snapshot().isEmpty()) {
                fragment.binding.emptyText.visibility = View.VISIBLE
            } else {
                fragment.binding.emptyText.visibility = View.GONE
            }
        }
    }

    private class LoadErrorHandler(
        private val fragment: FinancialTransactionsFragment
    ) : (ApiError?) -> Unit {
        override fun invoke(error: ApiError?) {
            LoaderDialogHelper.dismissDialog()
            // For example, a failed first load shows the full-screen error with a retry button. A
            // failure after a swipe refresh shows a message instead, and refreshed stays true
            // until a later NotLoading clears it.
            if (!fragment.refreshed) {
                fragment.showErrorLayout(
                    view = fragment.binding.rootView,
                    textError = error?.serverMessage ?: fragment.getString(R.string.server_error),
                    fieldErrors = error?.fieldErrors.flattenValues(),
                    icon = error?.img ?: R.drawable.ic_server_error,
                    onRetry = { fragment.transactionAdapter.retry() }
                )
            } else {
                // After a swipe refresh, a null error shows the server error message.
                error?.let { fragment.showException(it, fragment.requireActivity()) }
                    ?: fragment.showMessage(fragment.requireActivity(), null)
            }
        }
    }

    private class ShowAppendEndAction(
        private val fragment: FinancialTransactionsFragment
    ) : () -> Unit {
        override fun invoke() {
            // Any NotLoading append state is written to the footer with the end-of-pagination flag
            // set to true.
            fragment.loadingStateAdapter.loadState = LoadState.NotLoading(true)
        }
    }

    private class ShowAppendErrorAction(
        private val fragment: FinancialTransactionsFragment
    ) : () -> Unit {
        override fun invoke() {
            // The original append error is replaced by a fixed localized message before it reaches
            // the footer.
            fragment.loadingStateAdapter.loadState = LoadState.Error(Throwable(fragment.getString(R.string.load_state_append_error)))
        }
    }

    private class ShowAppendLoadingAction(
        private val fragment: FinancialTransactionsFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.loadingStateAdapter.loadState = LoadState.Loading
        }
    }
}
