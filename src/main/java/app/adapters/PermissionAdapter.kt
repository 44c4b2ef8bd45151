/*
 * Binds Permission rows, diffed by MultiTypeDiffCallback in permission mode (kind 1), and hands
 * the row's Switch with its Permission to onToggle when the switch is clicked.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Switch
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPermissionBinding
import com.pelvidex.lighthouse.entity.mine.Permission

class PermissionAdapter(
    private val onToggle: (Switch, Permission) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(MultiTypeDiffCallback(1)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPermissionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val viewHolder = PermissionViewHolder(binding)

        binding.permissionSwitch.setOnClickListener {
            // The item is looked up at click time through adapterPosition, so a recycled holder
            // reports the permission it shows now, not the one it was created with.
            onToggle(binding.permissionSwitch, getItem(viewHolder.adapterPosition) as Permission)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PermissionViewHolder
        viewHolder.binding.permission = getItem(position) as Permission
        viewHolder.binding.executePendingBindings()
    }
}
