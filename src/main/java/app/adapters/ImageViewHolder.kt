/*
 * Keeps the upload picture binding so the adapter can reach its image views.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUploadPictureBinding

class ImageViewHolder(val binding: ItemUploadPictureBinding) : RecyclerView.ViewHolder(
    binding.root
)
