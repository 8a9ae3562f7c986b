/*
 * Loads completed orders page by page for the Android Paging library. load converts the requested
 * key into a page number, runs the injected fetcher through SafeCallRemote and passes each emitted
 * CallResult to a private collector. It then returns the collector's last Success or Error
 * outcome. Status 200 pages get keys from the server's pagination metadata. Status 400 and 403 end
 * paging quietly, and any other status fails the load.
 */
package com.driver.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.DoneOrder
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class OrderPagingSource(
    private val call: SafeCallRemote,
    private val dataFetcher: suspend (Int, Int) -> Response<BaseServerResponse<List<DoneOrder>>>,
    private val pageSize: Int
) : PagingSource<Int, DoneOrder>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DoneOrder> {
        return try {
            // A null key, as on the first load or after a refresh, means page 1.
            val pagePosition = params.key ?: 1
            // The fetcher receives the page size first and the page number second.
            val fetcher = suspend { dataFetcher(pageSize, pagePosition) }
            // A new collector is made for each load, so results from different pages never share
            // state.
            val pageCollector: OrderPageCollector = OrderPageCollector(pagePosition, this)
            call.safeCallRemote(fetcher).collect(pageCollector)
            // When the flow emitted only Loading, or nothing, no result was set and the load fails
            // with a fixed message.
            pageCollector.result ?: LoadResult.Error(Throwable("No data received"))
        } catch (exception: Exception) {
            // Exceptions from the fetch or the collection become an Error result instead of
            // reaching the pager.
            LoadResult.Error(exception)
        }
    }

    private class OrderPageCollector(
        private val pagePosition: Int,
        private val source: OrderPagingSource
    ) : FlowCollector<CallResult<BaseServerResponse<List<DoneOrder>>>> {

        /**
         * Each Success or Error emission overwrites this, so the last such emission decides what
         * load returns.
         */
        var result: LoadResult<Int, DoneOrder>? = null

        override suspend fun emit(value: CallResult<BaseServerResponse<List<DoneOrder>>>) {
            handleResponse(value)
        }

        private fun handleResponse(response: CallResult<BaseServerResponse<List<DoneOrder>>>) {
            // Loading emissions leave the result untouched, while Error passes its exception
            // straight through.
            when (response) {
                is CallResult.Error -> result = LoadResult.Error(response.exception)
                is CallResult.Loading -> Unit
                is CallResult.Success -> {
                    when {
                        response.data.status == 200 -> {
                            // Without metadata the requested page is used and treated as the last
                            // one. For example, currentPage 1 with lastPage 4 gives prevKey null
                            // and nextKey 2.
                            val currentPage = response.data.meta.pagination.currentPage ?: pagePosition
                            val totalPage = response.data.meta.pagination.lastPage ?: currentPage
                            val items = response.data.data
                            // Only a null list ends paging here. An empty list with status 200
                            // still gets keys from the metadata, so the pager may go on to request
                            // the next page.
                            result = if (items != null) {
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
                        }
                        // 400 and 403 yield an empty page instead of an error
                        response.data.status == 400 || response.data.status == 403 -> {
                            result = LoadResult.Page(
                                data = emptyList(),
                                prevKey = null,
                                nextKey = null
                            )
                        }
                        else -> {
                            // Any other status surfaces the body's message as an error.
                            result = LoadResult.Error(Throwable(response.data.message))
                        }
                    }
                }
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DoneOrder>): Int? {
        // A null refresh key restarts from key null, which load turns into page 1.
        return null
    }

}
