/*
 * Loads notifications page by page for the Android Paging library. load turns the requested key
 * into a page number, runs the injected fetcher through SafeCallRemote and feeds each emitted
 * CallResult into a private collector. It then returns the collector's last outcome. Page keys
 * come from the server's pagination metadata rather than from counting items.
 */
package com.driver.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.Notification
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class NotificationPagingSource(
    private val call: SafeCallRemote,
    private val dataFetcher: suspend (Int, Int) -> Response<BaseServerResponse<List<Notification>>>,
    private val pageSize: Int
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        return try {
            // A null key, as on the first load or a refresh, means page 1.
            val pagePosition = params.key ?: 1
            val fetcher = suspend { dataFetcher(pageSize, pagePosition) }
            val pageCollector = NotificationPageCollector(pagePosition)
            call.safeCallRemote(fetcher).collect(pageCollector)
            // If the flow only emitted Loading, or nothing at all, no result was set and the load
            // fails with a fixed message.
            pageCollector.result ?: LoadResult.Error(Throwable("No data received"))
        } catch (exception: Exception) {
            // Any exception thrown while fetching or collecting becomes an Error result instead of
            // propagating to the pager.
            LoadResult.Error(exception)
        }
    }

    private class NotificationPageCollector(
        private val pagePosition: Int,
    ) : FlowCollector<CallResult<BaseServerResponse<List<Notification>>>> {

        /**
         * Each Success or Error emission overwrites this, so the last one wins.
         */
        var result: LoadResult<Int, Notification>? = null

        override suspend fun emit(value: CallResult<BaseServerResponse<List<Notification>>>) {
            handleResponse(value)
        }

        private fun handleResponse(response: CallResult<BaseServerResponse<List<Notification>>>) {
            when (response) {
                is CallResult.Error -> result = LoadResult.Error(response.exception)
                is CallResult.Loading -> Unit
                is CallResult.Success -> {
                    if (response.data.status == 200) {
                        // Missing fields fall back to the requested page and to the current page,
                        // so a page without lastPage is treated as the final one. For example,
                        // currentPage 2 with lastPage 5 gives prevKey 1 and nextKey 3, while
                        // currentPage 5 gives nextKey null.
                        val currentPage = response.data.meta.pagination.currentPage ?: pagePosition
                        val totalPage = response.data.meta.pagination.lastPage ?: currentPage
                        val items = response.data.data
                        // A null or empty item list yields a page with no keys, ending paging in
                        // both directions.
                        result = if (!items.isNullOrEmpty()) {
                            LoadResult.Page(
                                data = items,
                                prevKey = if (currentPage == 1) null else currentPage - 1,
                                nextKey = if (currentPage >= totalPage) null else currentPage + 1
                            )
                        } else {
                            LoadResult.Page(
                                data = emptyList(),
                                prevKey = null,
                                nextKey = null
                            )
                        }
                    } else {
                        // A non-200 status inside a successful call is an error carrying the
                        // body's message.
                        result = LoadResult.Error(Throwable(response.data.message))
                    }
                }
            }
        }

    }

    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        // Returning null makes a refresh start again from key null, which load maps to page 1.
        return null
    }

}
