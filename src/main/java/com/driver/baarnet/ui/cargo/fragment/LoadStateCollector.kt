/*
 * Turns the paging refresh state of CargoBoardFragment's list into the loader dialog, the error
 * layout and the empty text. It reads and resets the fragment's loaded flag: while loaded is true,
 * a refresh neither shows the full-screen loader nor replaces the list with the error layout. Only
 * value.refresh is looked at, so append and prepend states are ignored.
 */
package com.driver.baarnet.ui.cargo.fragment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.ApiError
import kotlinx.coroutines.flow.FlowCollector
import com.driver.baarnet.util.flattenValues
import loader.LoaderDialogHelper

/**
 * Load states of the cargo board. A swipe refresh (loaded) skips the full-screen loader and error
 * layout; its error is shown as a message instead.
 */
class LoadStateCollector(private val fragment: CargoBoardFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        when (val refresh = value.refresh) {
            is LoadState.Loading -> if (!fragment.loaded) {
                LoaderDialogHelper.showDialog(fragment.getViewContext(), false, R.raw.loading)
            }

            is LoadState.NotLoading -> {
                LoaderDialogHelper.dismissDialog()
                // Reset after each settled refresh, so the next refresh shows the full loader
                // again unless loaded is set once more.
                fragment.loaded = false
                fragment.hideErrorLayout(fragment.binding.rootLayout)
                // The empty text shows only once a load settles with no cargo.
                fragment.binding.emptyText.visibility =
                    if (fragment.cargoItemAdapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
            }

            is LoadState.Error -> {
                LoaderDialogHelper.dismissDialog()
                // An error that is not an ApiError falls back to the generic server message and
                // icon.
                val error = refresh.error as? ApiError
                if (!fragment.loaded) {
                    fragment.showErrorLayout(
                        view = fragment.binding.rootLayout,
                        textError = error?.serverMessage ?: fragment.getString(R.string.server_error),
                        fieldErrors = error?.fieldErrors.flattenValues(),
                        icon = error?.img ?: R.drawable.ic_server_error,
                        onRetry = { fragment.cargoItemAdapter.retry() }
                    )
                } else {
                    // During a swipe refresh, an error that is not an ApiError is not shown at
                    // all.
                    error?.let { fragment.showException(it, fragment.requireActivity()) }
                }
            }
        }
    }
}
