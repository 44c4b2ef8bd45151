/*
 * Holds the team item binding that onBindViewHolder assigns each team to.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeUserTeamBinding

class TeamViewHolder(val binding: ItemHomeUserTeamBinding) : RecyclerView.ViewHolder(binding.root)
