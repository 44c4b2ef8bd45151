/*
 * Shows a fixed number of guide pages in a RecyclerView. Binding copies the title and description
 * at the holder's position from two string-array resources.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentGuideBinding
import com.weltevik.lighthouse.hd.R

/**
 * The guide's four pages (layout fragment_guide).
 */
class GuideAdapter(private val context: Context) : RecyclerView.Adapter<GuideAdapter.Holder>() {

    class Holder(val binding: FragmentGuideBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(FragmentGuideBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Position indexes both arrays, so each needs at least getItemCount() entries or binding
         * throws.
         */
        holder.binding.tvGuideTitle.text = context.resources.getStringArray(R.array.guide_titles)[position]
        holder.binding.tvGuideDesc.text = context.resources.getStringArray(R.array.guide_descs)[position]
    }

    /**
     * Fixed rather than read from the arrays, so this count and both array lengths must change
     * together.
     */
    override fun getItemCount() = 4
}
