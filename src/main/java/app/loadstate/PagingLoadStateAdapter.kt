/*
 * Supplies the paging list footer that shows either loading progress or a retry prompt.
 * onCreateViewHolder inflates the footer, and onBindViewHolder fills it for the current LoadState.
 * The retryAction given at construction runs on a tap after an error.
 */
package app.loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.binding.ItemPagingLoadMoreBinding
import com.weltevik.lighthouse.hd.R

class PagingLoadStateAdapter(val retryAction: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {

    override fun onBindViewHolder(viewHolder: LoadStateViewHolder, loadState: LoadState) {
        val context = viewHolder.binding.rootView.context
        when (loadState) {
            is LoadState.Error -> {
                // Tapping the footer retries only when loading failed
                viewHolder.binding.tvContent.text = context.getString(R.string.paging_error_retry)
                viewHolder.binding.progress.isVisible = false
                viewHolder.binding.rootView.setOnClickListener { retryAction.invoke() }
            }
            is LoadState.Loading -> {
                viewHolder.binding.tvContent.text = context.getString(R.string.paging_loading_data)
                viewHolder.binding.progress.isVisible = true
                // Holders are rebound, so the listener must be cleared here; otherwise a holder
                // that showed an error would still retry when tapped during loading.
                viewHolder.binding.rootView.setOnClickListener(null)
            }
            else -> {}
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the item view itself; parent is passed
     * only to supply layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            ItemPagingLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
