/*
 * Holds the permission row binding, including the switch that drives onToggle.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPermissionBinding

class PermissionViewHolder(
    val binding: ItemPermissionBinding
) : RecyclerView.ViewHolder(binding.root)
