/*
 * Shows a paged list of received notifications: the view model's paging flow feeds a
 * NotificationAdapter that has a loading footer, and tapping an item opens its details screen.
 * setupViews wires the list first, then load-state observation, swipe refresh and finally data
 * collection. A nested collector reacts to each CombinedLoadStates. A refresh that is loading
 * shows a dialog, a finished one toggles the empty text, and a failed one shows a full-screen
 * error layout or reports the exception. The isRefreshRequested flag is set by a swipe and cleared
 * when the refresh ends; while set, it suppresses the dialog and the footer.
 */
package com.driver.baarnet.ui.notificationsReceived.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentNotificationsReceivedBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.ApiError
import com.driver.baarnet.ui.notificationsReceived.activity.NotificationDetailsActivity
import com.driver.baarnet.util.flattenValues
import com.driver.baarnet.viewModel.notification.NotificationsReceivedViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper
import adapter.NotificationAdapter
import loading.LoadingStateAdapter

/**
 * Fragment affichant le listing des notifications
 */
@AndroidEntryPoint
class NotificationsReceivedFragment : HiltNotificationsReceivedFragment() ,BaseView{

    private lateinit var binding: FragmentNotificationsReceivedBinding
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var loadingStateAdapter: LoadingStateAdapter
    private val viewModel: NotificationsReceivedViewModel by viewModels()

    // Suivi du statut de refresh demandé par swipe
    private var isRefreshRequested = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsReceivedBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

    }
    /**
     * The order matters: setupRecyclerView must run first, because observeLoadState and
     * fetchNotifications read the lateinit notificationAdapter and would throw if it were not yet
     * assigned.
     */
    private fun setupViews() {
        setupRecyclerView()
        observeLoadState()
        setupSwipeRefresh()
        fetchNotifications()
    }

    /**
     * Configure le RecyclerView avec son adaptateur et le footer de chargement.
     */
    private fun setupRecyclerView() {
        notificationAdapter = NotificationAdapter() { notification ->
            startActivity(
                Intent(requireActivity(), NotificationDetailsActivity::class.java).apply {
                    // The tapped notification is serialized to JSON with Gson and passed under the
                    // key "notification" as a String extra.
                    putExtra("notification", Gson().toJson(notification))
                }
            )
        }

        // The footer's retry button calls the paging adapter's retry, which re-attempts the last
        // failed load.
        loadingStateAdapter = LoadingStateAdapter(notificationAdapter::retry)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // withLoadStateFooter wraps both adapters in a ConcatAdapter, and the footer follows
            // the append load state.
            adapter = notificationAdapter.withLoadStateFooter(loadingStateAdapter)
        }
    }

    private fun observeLoadState() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collect(LoadStateCollector(this@NotificationsReceivedFragment))
        }
    }

    inner class LoadStateCollector(private val fragment: NotificationsReceivedFragment) :
        FlowCollector<CombinedLoadStates> {
        override suspend fun emit(states: CombinedLoadStates) {
            val refreshState = states.refresh
            val appendState = states.append

            // A refresh error that is not an ApiError becomes null through the safe cast, so the
            // handler falls back to the generic server_error text and icon.
            when (refreshState) {
                is LoadState.Loading -> ShowLoadingAction().invoke()
                is LoadState.NotLoading -> UpdateEmptyStateAction().invoke()
                is LoadState.Error -> LoadErrorHandler().invoke(refreshState.error as? ApiError)
            }

            // The footer is forced into Loading only while more pages are appending and no swipe
            // refresh is in progress.
            if (!fragment.isRefreshRequested && appendState is LoadState.Loading) {
                ShowLoadingFooterAction().invoke()
            }
        }

        inner class ShowLoadingAction {
            operator fun invoke() {
                if (!fragment.isRefreshRequested) {
                    LoaderDialogHelper.showDialog(fragment.getViewContext() ,false, R.raw.loading)
                }
            }
        }

        inner class UpdateEmptyStateAction{
            operator fun invoke() {
                LoaderDialogHelper.dismissDialog()
                val fragmentBinding = fragment.binding
                // The flag is cleared when a refresh reaches NotLoading or ends in an Error.
                fragment.isRefreshRequested = false
                fragment.hideErrorLayout(fragmentBinding.rootView)
                val adapter = fragment.notificationAdapter
                // An empty snapshot means no items are loaded. For example, a refresh that returns
                // zero notifications shows emptyText, and one item hides it.
                val isListEmpty = adapter.snapshot().size == 0
                fragmentBinding.emptyText.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            }
        }

        inner class LoadErrorHandler() {
            operator fun invoke(error: ApiError?) {
                LoaderDialogHelper.dismissDialog()

                // A full-screen error layout is shown for a non-swipe load or a null error. After a
                // swipe, an ApiError is reported through showException.
                if (!fragment.isRefreshRequested || error == null) {
                    // Field errors are flattened into one collection, and retry goes back through
                    // the adapter, so a retry re-runs the failed load.
                    fragment.showErrorLayout(fragment.binding.rootView,
                        textError = error?.serverMessage ?: fragment.getString(R.string.server_error),
                        fieldErrors = flattenValues(error?.fieldErrors),
                        icon = error?.img ?: R.drawable.ic_server_error,
                        onRetry = RetryAction(fragment.notificationAdapter)
                    )
                } else {
                    // After a swipe, the list already on screen stays visible and only the
                    // exception is reported.
                    fragment.showException(error, fragment.requireActivity())
                }
                // The flag is cleared in both branches, so the next load that was not started by a
                // swipe shows the dialog again.
                fragment.isRefreshRequested = false
            }

            /**
             * A plain function type lets this object be passed directly as the onRetry callback.
             */
            inner class RetryAction(private val adapter: NotificationAdapter) : () -> Unit {
                override operator fun invoke() {
                    adapter.retry()
                }

            }
        }


        inner class ShowLoadingFooterAction() {
            operator fun invoke() {
                loadingStateAdapter.loadState =
                    LoadState.Loading
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.orange_medium)
            swipeRefreshLayout.setOnRefreshListener {
                // The spinner is stopped at once. The flag is set before refresh() so that the
                // Loading state this refresh emits already sees it and skips the dialog.
                swipeRefreshLayout.isRefreshing = false
                isRefreshRequested = true
                notificationAdapter.refresh()
            }
        }
    }

    private fun fetchNotifications() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The lifecycle-taking submitData overload does not suspend, and collectLatest moves
            // on to each newer PagingData as it arrives.
            viewModel.observeNotifications().collectLatest { pagingData ->
                notificationAdapter.submitData(lifecycle, pagingData)

            }
        }
    }

    /**
     * requireContext throws if the fragment is detached. The loader dialog gets its context
     * through this method.
     */
    override fun getViewContext(): Context = requireContext()

    override fun setupObservers() {}
}
