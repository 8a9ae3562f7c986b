/*
 * Shows cargo items as a paged vertical list with a retry footer, reloaded on swipe and by
 * collecting the view model's paging flow again on every resume. Tapping an item opens a dialog
 * with its cargo number, and confirming the dialog starts a call to the support number. When the
 * view is created, the fragment also clears cargo notifications, reports an event, sets the shared
 * drawer state to false and saves 120 as the last cargo notification id. PagingDataCollector reads
 * cargoItemAdapter from this fragment, so the adapter must exist before fetchList runs in
 * onResume.
 */
package com.driver.baarnet.ui.cargo.fragment

import adapter.CargoItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.util.NotificationHelper
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.viewModel.cargo.CargoBoardViewModel
import com.driver.baarnet.viewModel.main.MainViewModel
import com.driver.baarnet.viewModel.option.OptionViewModel
import app.binding.FragmentCargoBoardBinding
import ui.dialog.MessageDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingStateAdapter

@AndroidEntryPoint
class CargoBoardFragment : BaseCargoBoardFragment(), BaseView {

    lateinit var binding: FragmentCargoBoardBinding

    var loaded = false

    private val cargoViewModel: CargoBoardViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    val optionViewModel: OptionViewModel by viewModels()

    lateinit var cargoItemAdapter: CargoItemAdapter

    private lateinit var loadingStateAdapter: LoadingStateAdapter

    private var fetchJob: Job? = null

    override fun hideProgress() {
    }

    override fun getViewContext(): Context = requireContext()

    private fun setupViews() {
        // This must run first because observeLoadState and the swipe listener read the lateinit
        // cargoItemAdapter, which would throw if it were still unset.
        setupRecyclerView()
        observeLoadState()
        setupSwipeRefresh()
        runStartupChecks()
        initCargoViewModel()
        resetMainViewModel()
        saveLastCargoNotificationId()
    }

    private fun callToSupport() {
        lifecycleScope.launch {
            // When the stored number is empty, this only starts the server fetch and returns, so
            // this tap dials nothing itself.
            if (optionViewModel.getSupportTelFromDataStore().isEmpty()) {
                getSupportTelFromServer()
                return@launch
            }
            getViewContext().dialNumber(optionViewModel.getSupportTelFromDataStore())
        }
    }

    // Clears the cargo notifications (id 112 and ids 120..129)
    private fun runStartupChecks() {
        with(NotificationHelper(getViewContext())) {

            cancelNotification(112)

            for (notification in 120 until 130) {
                // Each cancel has its own try, so one failure does not stop the loop from
                // cancelling the remaining ids.
                try {
                    cancelNotification(notification)
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCargoBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun fetchList() {
        // onResume runs each time the fragment returns to the foreground, so the previous
        // collection is cancelled first; otherwise every resume would add another collector
        // submitting to the same adapter.
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            cargoViewModel.cargoPagingFlow.collect(PagingDataCollector(this@CargoBoardFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        fetchList()
    }

    private fun getSupportTelFromServer() {
        lifecycleScope.launch {
            optionViewModel.getSupportInfo().collect(SupportInfoCollector(this@CargoBoardFragment))
        }
    }

    private fun observeLoadState() {
        // This is scoped to the view lifecycle, so collection stops when the view is destroyed and
        // starts again with the next view's adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            cargoItemAdapter.loadStateFlow.collect(LoadStateCollector(this@CargoBoardFragment))
        }
    }

    private fun saveLastCargoNotificationId() {
        lifecycleScope.launch {
            // The fixed value 120 matches the first id in the range cleared by runStartupChecks.
            cargoViewModel.saveLastCargoNotification(120)
        }
    }

    private fun resetMainViewModel() {
        mainViewModel.setDrawerState(false)
    }

    private fun initCargoViewModel() {
        cargoViewModel.reportCargoBoardEvent()
    }

    private fun setupRecyclerView() {
        cargoItemAdapter = CargoItemAdapter(false, { showCargoCodeDialog(it) })
        // The footer's retry button calls retry on the item adapter, which repeats the failed page
        // load.
        loadingStateAdapter = LoadingStateAdapter {
            cargoItemAdapter.retry()
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // withLoadStateFooter places the footer after the items in one concatenated adapter and
        // passes it the append load state.
        binding.recyclerView.adapter = cargoItemAdapter.withLoadStateFooter(loadingStateAdapter)
    }

    private fun showCargoCodeDialog(cargoNumber: String) {
        // The message is built as section one, a space, the number, a space, then section two, so
        // number "A12" gives "<section1> A12 <section2>".
        MessageDialogFragment(getString(R.string.cargo_acceptance_request),
            getString(R.string.message_get_cargo_section_1) + " " + cargoNumber + " " + getString(
                R.string.message_get_cargo_section_2
            ),
            getString(R.string.call),
            onConfirm = {
                it.dismiss()
                callToSupport()
            }).show(childFragmentManager, "MESSAGE_DIALOG_FRAGMENT")
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(
            R.color.orange_medium
        )
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is hidden right away instead of waiting for the reload to finish.
            binding.swipeRefresh.isRefreshing = false
            loaded = true
            // refresh reloads the list from its first page.
            cargoItemAdapter.refresh()
        }
    }

}
