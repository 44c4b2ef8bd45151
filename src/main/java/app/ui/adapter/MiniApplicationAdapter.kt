package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.MiniApplicationItemBinding
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import o2.a_2
import y2.h_2

class MiniApplicationAdapter(
    val onItemClick: (MiniApplicationEntity) -> Unit
) : ListAdapter<MiniApplicationEntity, MiniApplicationViewHolder>(ListDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniApplicationViewHolder {
        return MiniApplicationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            MiniApplicationViewHolder(it).apply {
                // The item is looked up from layoutPosition at click time, not captured at
                // creation.
                it.root.setOnClickListener { onItemClick(getItem(layoutPosition)) }
            }
        }
    }

    override fun onBindViewHolder(holder: MiniApplicationViewHolder, position: Int) {
        // Every bind starts a new image load for this row's logo view.
        val item = getItem(position)
        val logoView = holder.binding.ivLogo
        // Load the app icon into the logo view
        val imageLoader = a_2.a(logoView.context)
        val requestBuilder = h_2.a_2(logoView.context)
        requestBuilder.c_4 = item.icon
        requestBuilder.b(logoView)
        imageLoader.b(requestBuilder.a())
        holder.binding.tvLabel.text = item.appName
    }
}
