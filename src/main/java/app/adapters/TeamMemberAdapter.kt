/*
 * Shows paged team members through data binding, diffed by TeamMemberDiffCallback, and hands the
 * tapped member to onSelect.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMemberListBinding
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity

class TeamMemberAdapter(val onSelect: (TeamMemberEntity) -> Unit) :
    PagingDataAdapter<TeamMemberEntity, RecyclerView.ViewHolder>(
    TeamMemberDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemMemberListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val viewHolder = TeamMemberViewHolder(binding)

        binding.root.setOnClickListener {
            // For a placeholder that is not yet loaded, getItem returns null, so a tap on it does
            // nothing.
            getItem(viewHolder.adapterPosition)?.let(onSelect)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TeamMemberViewHolder

        // A null placeholder skips binding, so the row keeps whatever the recycled holder last
        // showed until the item loads and is bound again.
        getItem(position)?.let {
            viewHolder.binding.teamMember = it
            viewHolder.binding.executePendingBindings()
        }
    }
}
