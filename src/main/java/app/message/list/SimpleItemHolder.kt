/*
 * Holds an ItemHomeMessageBinding so an adapter can reach the row's views when binding.
 */
package app.message.list

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemHomeMessageBinding

class SimpleItemHolder(val binding: ItemHomeMessageBinding) : RecyclerView.ViewHolder(binding.root)
