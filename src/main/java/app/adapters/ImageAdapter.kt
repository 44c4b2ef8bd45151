/*
 * Shows Picture items as image rows loaded from each picture's fileUri, and passes a row's adapter
 * position to onImageClick when its ivDelete view is tapped; diffs use ItemDiffCallback built with
 * 0.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUploadPictureBinding
import app.startup.Picture
import gallery.ItemDiffCallback

class ImageAdapter(
    private val onImageClick: (Int) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemUploadPictureBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val viewHolder = ImageViewHolder(binding)

        // The listener is set once per holder and reads adapterPosition at click time, so a
        // recycled row reports the position it shows now.
        binding.ivDelete.setOnClickListener {
            onImageClick(viewHolder.adapterPosition)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        // Every item must be a Picture, or the cast throws ClassCastException.
        val picture = getItem(position) as Picture
        viewHolder.binding.ivUploadContent.setImageURI(picture.fileUri)
    }
}
