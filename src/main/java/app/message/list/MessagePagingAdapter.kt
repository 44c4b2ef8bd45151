/*
 * Uses the same row layout as MessageListAdapter, but items arrive as PagingData, so positions
 * that are not loaded yet can be null.
 */
package app.message.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.MessageListItemBinding
import app.ui.adapter.ListDiffCallback

import com.pelvidex.lighthouse.entity.message.MessageListEntity

class MessagePagingAdapter : PagingDataAdapter<MessageListEntity, RecyclerView.ViewHolder>(ListDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageItemHolder(MessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageItemHolder).binding.apply {
            // A null item is a placeholder; returning early leaves the recycled row's previous
            // binding in place until the item loads and the row is bound again.
            message = getItem(position) ?: return
            executePendingBindings()
        }
    }

}
