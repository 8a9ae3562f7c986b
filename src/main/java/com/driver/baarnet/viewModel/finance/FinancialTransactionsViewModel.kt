/*
 * Holds a paged list of transactions for a screen: fetchTransactions collects the repository's
 * pager into a state flow, and getTransactions hands that flow to the view, which sees an empty
 * page set until the first page arrives.
 */
package com.driver.baarnet.viewModel.finance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Transaction
import com.driver.baarnet.data.repository.TransactionRepository
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FinancialTransactionsViewModel @Inject constructor(
    private val transactionRepository: TransactionRepository,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    private val transactions = MutableStateFlow<PagingData<Transaction>>(PagingData.empty())

    fun getTransactions(): StateFlow<PagingData<Transaction>> = transactions

    /**
     * Starts the transaction pager; its pages stay cached for the view model's lifetime.
     */
    fun fetchTransactions() {
        viewModelScope.launch {
            // cachedIn keeps the loaded pages in viewModelScope, so a view that collects again, as
            // after a rotation, gets them without reloading.
            transactionRepository.getTransactions().cachedIn(viewModelScope).collect { transactions.value = it }
        }
    }
}
