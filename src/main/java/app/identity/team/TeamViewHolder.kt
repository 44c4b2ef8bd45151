/*
 * Gives the adapter access to a row's inflated views.
 */
package app.identity.team

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemIdentityTeamListBinding

class TeamViewHolder(val binding: ItemIdentityTeamListBinding) :
    RecyclerView.ViewHolder(binding.root)
