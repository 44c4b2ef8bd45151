/*
 * Lists LanguageEntity rows through data binding, diffed by MultiTypeDiffCallback in language mode
 * (kind 0); a row tap is handed to a ViewClickListener built with this adapter, the holder and 6.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSystemGeneralLanguageBinding
import app.clicks.ViewClickListener
import com.pelvidex.lighthouse.entity.mine.LanguageEntity

class LanguageAdapter(
    val onSelect: (LanguageEntity) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(MultiTypeDiffCallback(0)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemSystemGeneralLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val viewHolder = LanguageViewHolder(binding)

        binding.root.setOnClickListener {
            ViewClickListener(this, viewHolder, 6).onClick(it)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        // executePendingBindings applies the new language at once, so a rebound row shows its new
        // item in the same frame rather than after a deferred binding pass.
        viewHolder.binding.language = getItem(position) as LanguageEntity
        viewHolder.binding.executePendingBindings()
    }
}
