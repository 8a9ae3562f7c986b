/*
 * Holds the service report screen's date range and search text as state flows, and builds paged
 * order lists from the repository. The stored filters are not read by getOrders, so the caller
 * must pass them in on each call.
 */
package com.driver.baarnet.viewModel.serviceReport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.driver.baarnet.data.repository.OrderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ServiceReportViewModel @Inject constructor(
    private val orderRepo: OrderRepository
) : ViewModel() {

    var expanded = false
    var refreshing = false

    /**
     * All three filters start as empty strings until a setter is called.
     */
    private val _fromDate = MutableStateFlow("")
    val fromDate: StateFlow<String> = _fromDate

    private val _toDate = MutableStateFlow("")
    val toDate: StateFlow<String> = _toDate

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    fun setFromDate(fromDate: String) {
        _fromDate.value = fromDate
    }

    fun setToDate(toDate: String) {
        _toDate.value = toDate
    }

    fun setSearchText(searchText: String) {
        _searchText.value = searchText
    }

    /**
     * Each call builds a new flow. cachedIn keeps loaded pages in viewModelScope, and stateIn
     * keeps the upstream running for 5000 ms after the last collector leaves. A short gap, such as
     * a screen rotation, therefore does not restart paging. Until the first page arrives,
     * collectors see empty paging data.
     */
    fun getOrders(
        orderStatus: Int,
        search: String? = null,
        fromDate: String? = null,
        toDate: String? = null
    ) = orderRepo.getOrders(orderStatus, search, fromDate, toDate)
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = PagingData.empty()
        )

}
