/*
 * Shows mini-application entries as icon-and-label cells, diffing submitted lists with
 * ListDiffCallback(0) so rows are matched by appId. Clicks are wired once per holder and resolve
 * the entity when the tap happens.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.HomeApplicationItemBinding
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import coil.load

class MiniApplicationAdapter(
    val onItemClick: (MiniApplicationEntity) -> Unit
) : ListAdapter<MiniApplicationEntity, MiniApplicationViewHolder>(ListDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniApplicationViewHolder {
        return HomeApplicationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            MiniApplicationViewHolder(it).apply {
                // layoutPosition is read at tap time, so a recycled holder reports the item it
                // currently shows, not the one it was created for.
                it.root.setOnClickListener { onItemClick(getItem(layoutPosition)) }
            }
        }
    }

    override fun onBindViewHolder(holder: MiniApplicationViewHolder, position: Int) {
        val item = getItem(position)
        val logoView = holder.binding.ivLogo
        // Load the app icon into the logo view
        logoView.load(item.icon)
        holder.binding.tvLabel.text = item.appName
    }
}
