/*
 * Shows the load state of a paged list below its items. The paging library asks this adapter for a
 * footer row and rebinds it as the state changes, and a tap on the retry image calls the retry
 * passed in.
 */
package loading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLoadingStateBinding

/**
 * The footer of a paged list: a spinner while the next page loads, a retry button when it failed.
 */
class LoadingStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoadingStateAdapter.LoadingStateViewHolder>() {

    inner class LoadingStateViewHolder(private val binding: ItemLoadingStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.retryImage.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // NotLoading shows neither view, so the footer row is blank once a page has loaded.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryImage.isVisible = loadState is LoadState.Error
        }
    }

    override fun onBindViewHolder(holder: LoadingStateViewHolder, loadState: LoadState) = holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingStateViewHolder =
        LoadingStateViewHolder(ItemLoadingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
