package app.loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.binding.ItemPagingLoadMoreBinding
import com.weltevik.lighthouse.hd.R

/**
 * Footer for a paged list. retryAction is invoked when the footer is tapped after a failed load.
 */
class PagingLoadStateAdapter(val retryAction: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {

    override fun onBindViewHolder(viewHolder: LoadStateViewHolder, loadState: LoadState) {
        val context = viewHolder.binding.rootView.context
        // By default LoadStateAdapter shows an item only for Loading and Error, so NotLoading
        // binds nothing here.
        when (loadState) {
            is LoadState.Error -> {
                // Only the error branch touches progress visibility. The Loading branch changes
                // just the text.
                viewHolder.binding.tvContent.text = context.getString(R.string.paging_error_retry)
                viewHolder.binding.progress.isVisible = false
            }
            is LoadState.Loading -> {
                viewHolder.binding.tvContent.text = context.getString(R.string.paging_loading_data)

            }
            else -> {}
        }
    }


    /**
     * The retry listener is attached once, from the load state at creation time. Binding a later
     * state does not add or remove it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            ItemPagingLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // Tapping the footer retries only when loading failed
            if (loadState is LoadState.Error) {
                binding.rootView.setOnClickListener { retryAction.invoke() }
            }
        }
    }
}
