/*
 * Loads cargo orders page by page, using an item offset as the page key. Each load passes the key
 * to dataFetcher, wrapped by safeCallRemote. The last success or error in the resulting flow is
 * then turned into a paging result.
 */
package com.driver.baarnet.data.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.BaseServerResponse
import app.model.Cargo
import app.model.CargoResponse
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.remote.call.SafeCallRemote
import retrofit2.Response

class CargoPagingSource(
    private val call: SafeCallRemote,
    private val dataFetcher: suspend (Int) -> Response<BaseServerResponse<CargoResponse>>
) : PagingSource<Int, Cargo>() {
    /**
     * Returning null means a refresh has no key, which load treats as offset 0, so it reloads from
     * the start.
     */
    override fun getRefreshKey(state: PagingState<Int, Cargo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Cargo> {
        return try {
            val currentKey = params.key ?: 0
            var result: LoadResult<Int, Cargo>? = null
            // The flow may emit several values; only Success and Error replace result, so the last
            // of these wins.
            call.safeCallRemote { dataFetcher(currentKey) }
                .collect { result = when (it) {
                    is CallResult.Success -> {
                        val response = it.data
                        when(response.status) {
                            200 -> {
                                response.data?.let { data ->
                                    val orders = data.orders
                                    // For example, key 20 with loadSize 20 returning 20 orders
                                    // gives prevKey 0 and nextKey 40. Key 0 always has no prevKey,
                                    // and an empty order list ends paging forward. prevKey uses
                                    // loadSize, but nextKey uses the real count.
                                    LoadResult.Page(orders, if (currentKey == 0)  null else currentKey - params.loadSize, if (orders.isEmpty()) null else currentKey + orders.size)
                                }?: LoadResult.Page(emptyList(), null, null)
                            }
                            // 400 and 403 are shown as an empty final page rather than as a load
                            // error.
                            400, 403 -> {
                                LoadResult.Page(emptyList(), null, null)
                            }
                            else -> {
                                LoadResult.Error(Throwable(response.message))
                            }
                        }
                    }
                    is CallResult.Error -> {
                        LoadResult.Error(it.exception)
                    }
                    // Other states keep the last result
                    else -> result
                } }
            // Reached when the flow completes without any Success or Error, for example when it
            // emits nothing.
            result ?: LoadResult.Error(Throwable("No data received"))
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
