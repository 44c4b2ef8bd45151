/*
 * Holds the member row binding that the paging adapter fills.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMemberListBinding

class TeamMemberViewHolder(
    val binding: ItemMemberListBinding
) : RecyclerView.ViewHolder(binding.root)
