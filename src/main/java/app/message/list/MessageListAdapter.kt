/*
 * Displays a fully loaded list of MessageListEntity rows diffed through ListDiffCallback. There is
 * one view type, and every holder is a MessageItemHolder.
 */
package app.message.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.MessageListItemBinding
import app.ui.adapter.ListDiffCallback

import com.pelvidex.lighthouse.entity.message.MessageListEntity

class MessageListAdapter : ListAdapter<MessageListEntity, RecyclerView.ViewHolder>(ListDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageItemHolder(MessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageItemHolder).binding.apply {
            // executePendingBindings applies the new item right away, so a recycled row does not
            // show the old item for a frame.
            message = getItem(position)
            executePendingBindings()
        }
    }

}
