/*
 * Lists a notice's members through a data-binding row. Because it is a ListAdapter, submitted
 * lists are diffed by MultiTypeDiffCallback off the main thread.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoticeMemberItemBinding
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity

/** Read or unread members of a notice. */
class MemberAdapter : ListAdapter<Any, MemberAdapter.MemberViewHolder>(MultiTypeDiffCallback(2)) {

    class MemberViewHolder(val binding: NoticeMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(NoticeMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        /**
         * Items are typed Any, so anything other than a NoticeMemberEntity throws
         * ClassCastException here. executePendingBindings applies the entity at once, so a
         * recycled row doesn't keep the previous member's data.
         */
        holder.binding.notice = getItem(position) as NoticeMemberEntity
        holder.binding.executePendingBindings()
    }
}
