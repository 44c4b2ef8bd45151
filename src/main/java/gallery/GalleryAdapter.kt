/*
 * Shows paged pictures in a grid with Coil and lets the user pick up to spanCount of them. A tap
 * on an item reports its position through onItemClick. A tap on its check view toggles the picture
 * in selectedUris and calls notifyItemChanged, so onBindViewHolder redraws the check state from
 * that list.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.binding.GalleryItemBinding
import app.startup.Picture

class GalleryAdapter(
    val spanCount: Int,
    val onItemClick: (Int) -> Unit,
) : PagingDataAdapter<Picture, GalleryViewHolder>(ItemDiffCallback<Picture>(0)) {

    val selectedUris = mutableListOf<Picture>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = GalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding).apply {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // Clicks that arrive while the holder has no adapter position are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position)
                }
            }
            binding.ivCheck.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position)?.also { picture ->
                        if (selectedUris.contains(picture)) {
                            selectedUris.remove(picture)
                        } else if (selectedUris.size < spanCount) {
                            selectedUris.add(picture)
                        }
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = getItem(position)
        // The item is null for a page placeholder that has not loaded yet; contains then returns
        // false, so its check view is cleared.
        holder.binding.ivGallery.load(item?.fileUri)
        holder.binding.ivCheck.isSelected = selectedUris.contains(item)
    }
}
