/*
 * Supplies zero or one clickable footer row, inflated from ItemUploadPictureAddBinding;
 * getItemCount follows the visible flag, and setVisible reports each change as a one-item insert
 * or remove at position 0.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUploadPictureAddBinding

class FooterAdapter(
    val onClick: () -> Unit
) : RecyclerView.Adapter<FooterViewHolder>() {

    /**
     * Starts true, so the footer row is shown before any setVisible call.
     */
    private var visible = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {

        val binding = ItemUploadPictureAddBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        binding.root.setOnClickListener {
            onClick()
        }

        return FooterViewHolder(binding.root)
    }

    override fun getItemCount() = if(visible) 1 else 0

    /**
     * Nothing to bind, because the footer row carries no per-position data.
     */
    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {}

    // Shows or hides the single footer item.
    fun setVisible(v: Boolean) {
        // Returning early means a notify is sent only when the count really moves between 0 and 1.
        if (visible == v) {
            return
        }
        visible = v
        if (visible) {
            notifyItemRangeInserted(0, 1)
        } else {
            notifyItemRangeRemoved(0, 1)
        }
    }
}
