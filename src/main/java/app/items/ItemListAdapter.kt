package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemHomeMessageBinding
import app.clicks.ClickDispatcher
import app.message.list.SimpleItemHolder
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import gallery.ItemDiffCallback

/**
 * Rows of the home message list; a row click hands its entity to onItemClick (ClickDispatcher 4).
 * kind is the list's row kind (1 = home messages, the only one in use).
 */
class ItemListAdapter(@JvmField val onItemClick: (HomeMessageListEntity) -> Unit, val kind: Int) :
    ListAdapter<HomeMessageListEntity, SimpleItemHolder>(ItemDiffCallback(2)) {

    fun setItems(items: List<HomeMessageListEntity>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleItemHolder(ItemHomeMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener(ClickDispatcher(this@ItemListAdapter, this, 4))
        }

    override fun onBindViewHolder(holder: SimpleItemHolder, position: Int) {
        holder.binding.item = getItem(position)
        holder.binding.executePendingBindings()
    }
}
