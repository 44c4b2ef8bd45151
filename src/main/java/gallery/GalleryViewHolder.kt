/*
 * Keeps a gallery item's view binding for the adapter to update.
 */
package gallery

import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryItemBinding

class GalleryViewHolder(val binding: GalleryItemBinding) : RecyclerView.ViewHolder(binding.root)
