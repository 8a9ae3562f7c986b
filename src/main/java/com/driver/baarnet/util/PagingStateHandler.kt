/*
 * Turns one Paging CombinedLoadStates snapshot into UI callbacks. It handles the append state
 * first and then refresh, so a single dispatch can fire two callbacks. It reads only the source
 * states and ignores any remote mediator states.
 */
package com.driver.baarnet.util

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.driver.baarnet.data.remote.call.ApiError

class PagingStateHandler(
        private val loadState : CombinedLoadStates,
        private val onRefreshLoading : () -> Unit,
        private val onRefreshNotLoading : () -> Unit,
        private val onRefreshError : (error: ApiError?) -> Unit,
        private val onAppendNotLoading : () -> Unit,
        private val onAppendError : () -> Unit,
        private val onAppendLoading : () -> Unit,
) {

    fun dispatchLoadState() {

        when (val append = loadState.source.append) {

            is LoadState.NotLoading -> {
                // Append NotLoading is reported only once the last page has loaded; idle states
                // between pages fire nothing.
                if (append.endOfPaginationReached) {

                    onAppendNotLoading.invoke()
                }
            }

            is LoadState.Loading -> {
                // Loading is reported only while more pages remain.
                if (!append.endOfPaginationReached) {

                    onAppendLoading.invoke()
                }
            }

            is LoadState.Error -> {

                onAppendError.invoke()
            }
        }

        when (val refresh = loadState.source.refresh) {

            is LoadState.NotLoading -> {

                onRefreshNotLoading.invoke()
            }

            is LoadState.Loading -> {

                onRefreshLoading.invoke()
            }

            is LoadState.Error -> {

                // An error of any other type reaches the callback as null.
                onRefreshError.invoke(refresh.error as? ApiError)
            }
        }
    }
}
