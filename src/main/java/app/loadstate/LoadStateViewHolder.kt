/*
 * Holds the inflated footer binding so PagingLoadStateAdapter can set its text, progress and click
 * listener.
 */
package app.loadstate

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPagingLoadMoreBinding

class LoadStateViewHolder(val binding: ItemPagingLoadMoreBinding) : RecyclerView.ViewHolder(binding.rootView)
