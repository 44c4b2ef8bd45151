/*
 * Lists team entities through data binding, diffing with ItemDiffCallback(4) and passing the
 * tapped team to onItemClick. The team is looked up by layoutPosition when the click happens.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemHomeUserTeamBinding
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import gallery.ItemDiffCallback

class TeamAdapter(
    val onItemClick: (TeamEntity) -> Unit
) : ListAdapter<TeamEntity, TeamViewHolder>(ItemDiffCallback(4)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        return ItemHomeUserTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            TeamViewHolder(it).apply {
                it.root.setOnClickListener { onItemClick(getItem(layoutPosition)) }
            }
        }
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        holder.binding.team = getItem(position)
        // Applies the new team to the views at once rather than on the next frame, so a recycled
        // row does not briefly show its previous team.
        holder.binding.executePendingBindings()
    }
}
