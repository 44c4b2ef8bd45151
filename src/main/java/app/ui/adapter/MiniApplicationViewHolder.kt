/*
 * Keeps the item binding so onBindViewHolder can reach the icon and label views.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeApplicationItemBinding

class MiniApplicationViewHolder(val binding: HomeApplicationItemBinding) :
    RecyclerView.ViewHolder(binding.root)
