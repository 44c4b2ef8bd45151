/*
 * Keeps the language row binding for the adapter to assign and refresh.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSystemGeneralLanguageBinding

class LanguageViewHolder(
    val binding: ItemSystemGeneralLanguageBinding
) : RecyclerView.ViewHolder(binding.root)
