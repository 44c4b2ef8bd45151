package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.MiniApplicationItemBinding

/**
 * Keeps the binding so binding code reaches views without lookups.
 */
class MiniApplicationViewHolder(val binding: MiniApplicationItemBinding) :
    RecyclerView.ViewHolder(binding.root)
