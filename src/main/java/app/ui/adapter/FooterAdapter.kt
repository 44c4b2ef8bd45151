/*
 * Supplies exactly one row, inflated from the team-add item layout, whose whole root calls
 * onMoreClick when tapped.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeUserTeamAddBinding

class FooterAdapter(
    val onMoreClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ItemHomeUserTeamAddBinding.inflate(
        LayoutInflater.from(parent.context), parent, false).let {
        FooterViewHolder(it).apply {
            it.root.setOnClickListener { onMoreClick() }
        }
    }

    override fun getItemCount() = 1

    /**
     * Nothing differs by position, so there is nothing to bind; the click listener was already set
     * once when the holder was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

}
