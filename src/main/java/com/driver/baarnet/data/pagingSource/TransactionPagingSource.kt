/*
 * Feeds a Paging list of transactions by running the supplied fetcher for a key through
 * SafeCallRemote and turning the collected CallResult stream into a single LoadResult. The key
 * starts at 0 and moves forward by the number of items each page returned, and a refresh restarts
 * from 0 because no refresh key is given. Status 200 becomes a page, 400 and 403 become an empty
 * final page, and other statuses and call errors become LoadResult.Error.
 */
package com.driver.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.Transaction
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import retrofit2.Response

/**
 * The fetcher receives the key as its page argument, so the caller decides how that value maps
 * onto a request.
 */
class TransactionPagingSource(
    private val call: SafeCallRemote,
    private val dataFetcher: suspend (page: Int) -> Response<BaseServerResponse<List<Transaction>>>
) : PagingSource<Int, Transaction>() {

    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * Returning null makes a refresh load run with a null key, which load turns into INITIAL_PAGE.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        // Get the current page number
        val page = params.key ?: INITIAL_PAGE
        return try {
            // Holds the last non-loading outcome seen while the flow is collected. Loading
            // emissions leave it untouched, and if nothing else arrives, the fallback after
            // collection turns null into an error.
            var result: LoadResult<Int, Transaction>? = null
            call.safeCallRemote(callApi = { dataFetcher(page) })
                .collect { callResult ->
                    when(callResult) {
                        is CallResult.Loading -> {
                        }
                        is CallResult.Error -> {
                            result = LoadResult.Error(callResult.exception)
                        }
                        is CallResult.Success -> {
                            // Handle server response codes
                            when (callResult.data.status) {
                                200 -> {
                                    // Successful response
                                    val data = callResult.data.data
                                    if (data != null) {
                                        // Example: key 0 with 20 items gives prevKey null and
                                        // nextKey 20. Key 40 with loadSize 20 and 20 items gives
                                        // prevKey 20 and nextKey 60. An empty list ends forward
                                        // paging.
                                        result = LoadResult.Page(
                                            data = data,
                                            prevKey = if (page == INITIAL_PAGE) null else page - params.loadSize,
                                            nextKey = if (data.isEmpty()) null else page + data.size
                                        )
                                    } else {
                                        result = LoadResult.Page(
                                            data = emptyList(),
                                            prevKey = null,
                                            nextKey = null
                                        )
                                    }
                                }
                                400, 403 -> {
                                    // Treated as an empty last page
                                    result = LoadResult.Page(
                                        data = emptyList(),
                                        prevKey = null,
                                        nextKey = null
                                    )
                                }
                                else -> {
                                    // Other server errors
                                    result = LoadResult.Error(Throwable(callResult.data.message))
                                }
                            }
                        }
                    }
                }
            result ?: LoadResult.Error(Throwable("No data received"))
        } catch (e: Exception) {
            // Exceptions thrown by the fetcher or the flow are returned as a load error instead of
            // propagating to the pager.
            LoadResult.Error(e)
        }
    }
}
