/*
 * Builds transaction requests: a charge call wrapped by the inherited safeCallRemote, and a paged
 * history whose pages the paging source fetches by page number.
 */
package com.driver.baarnet.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.Transaction
import com.driver.baarnet.data.pagingSource.TransactionPagingSource
import com.driver.baarnet.data.remote.api.TransactionApiService
import com.driver.baarnet.data.remote.call.SafeCallRemote
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TransactionRepository @Inject constructor(
    private val apiService: TransactionApiService
) : SafeCallRemote() {

    fun chargeRequest(amount: Int) = safeCallRemote {
        // Only amount comes from the caller; type and discount_code are fixed values.
        val params = JsonObject().apply {
            addProperty("amount", amount)
            addProperty("type", "delivery")
            addProperty("discount_code", "")
        }

        apiService.chargeRequest(params)
    }

    fun getTransactions(): Flow<PagingData<Transaction>> {
        // Pager calls the factory for a fresh source on each refresh; pages and the first load
        // hold 30 items, and fetching starts within 1 item of the end.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 1 * 30,
            ),
            pagingSourceFactory = {
                TransactionPagingSource(
                    call = this,
                    dataFetcher = { page -> apiService.getTransactions(page) },
                )
            }
        ).flow
    }
}
