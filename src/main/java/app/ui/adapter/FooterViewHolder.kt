/*
 * Holds only the footer's root view; the binding itself is not kept.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeUserTeamAddBinding

class FooterViewHolder(binding: ItemHomeUserTeamAddBinding) :
    RecyclerView.ViewHolder(binding.root)
