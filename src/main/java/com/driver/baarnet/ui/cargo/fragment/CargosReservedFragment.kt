/*
 * Lists the driver's reserved cargos and lets a row's call button dial the customer.
 * fetchReservedCargos collects viewModel.reservedCargos and turns its Loading, Success and Error
 * results into the loader dialog, the list and the error layout. The whole list arrives in one
 * response and is wrapped as a single PagingData page. Swipe refresh and the error layout's retry
 * both run the fetch again, and callCustomer dials the number the view model returns when it is
 * not empty.
 */
package com.driver.baarnet.ui.cargo.fragment

import adapter.CargoItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCargosReservedBinding
import app.view.base.BaseView
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.util.flattenValues
import com.driver.baarnet.viewModel.cargo.CargosReservedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import loader.LoaderDialogHelper
import message.MessageType

/**
 * The driver's reserved cargos; the call button of a row dials the customer.
 */
@AndroidEntryPoint
class CargosReservedFragment : BaseCargosReservedFragment(), BaseView {

    private lateinit var binding: FragmentCargosReservedBinding

    private val viewModel: CargosReservedViewModel by viewModels()

    /**
     * Set in setupRecyclerView, which onViewCreated runs before the first fetch, so results always
     * have an adapter to fill.
     */
    private lateinit var cargoItemAdapter: CargoItemAdapter

    override fun getViewContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCargosReservedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        fetchReservedCargos()
    }

    private fun setupRecyclerView() {
        // The row callback passes nothing on, so callCustomer gets the number from the view model
        // and not from the tapped row.
        cargoItemAdapter = CargoItemAdapter(true) { callCustomer() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = cargoItemAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.orange_medium)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once, and the loader dialog shown for Loading stands
            // in for it.
            binding.swipeRefreshLayout.isRefreshing = false
            fetchReservedCargos()
        }
    }

    private fun fetchReservedCargos() {
        // The collection runs in the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.reservedCargos.collect { result ->
                when (result) {
                    is CallResult.Loading -> LoaderDialogHelper.showDialog(getViewContext(), false, R.raw.loading)
                    is CallResult.Success -> {
                        LoaderDialogHelper.dismissDialog()
                        hideErrorLayout(binding.rootView)
                        // A non-200 body shows the server's message and still fills the list from
                        // whatever data it holds.
                        if (result.data.status != 200) showMessage(requireActivity(), result.data.message)
                        // Null data counts as an empty list, which then shows the empty text.
                        val cargos = result.data.data.orEmpty()
                        cargoItemAdapter.submitData(lifecycle, PagingData.from(cargos))
                        binding.emptyText.visibility = if (cargos.isEmpty()) View.VISIBLE else View.GONE
                    }

                    is CallResult.Error -> {
                        LoaderDialogHelper.dismissDialog()
                        // Retry runs the whole fetch again and starts a new collection.
                        showErrorLayout(
                            view = binding.rootView,
                            textError = result.exception.serverMessage,
                            fieldErrors = result.exception.fieldErrors.flattenValues(),
                            icon = result.exception.img,
                            onRetry = { fetchReservedCargos() }
                        )
                    }
                }
            }
        }
    }

    private fun callCustomer() {
        lifecycleScope.launch {
            val phone = viewModel.getCustomerPhone()
            // An empty number shows a toast instead of opening the dialer.
            if (phone.isEmpty()) showToast(getString(R.string.empty_customer_phone), MessageType.ERROR, requireActivity())
            else getViewContext().dialNumber(phone)
        }
    }
}
