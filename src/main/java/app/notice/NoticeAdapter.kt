/*
 * Shows paged team notices: each row binds a HomeNoticeEntity through data binding, and two
 * listeners set once per holder, on the icon and on the row, are given the adapter and the holder
 * rather than an item. getItemOrNull gives a bounds-checked lookup for such callers.
 */
package app.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoticeListItemBinding
import app.clicks.ClickDispatcher
import app.clicks.ClickHandler
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import gallery.ItemDiffCallback

class NoticeViewHolder(val binding: NoticeListItemBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Paged team notices: the icon opens the "more" actions (ClickHandler 8), the row opens the notice
 * (ClickDispatcher 9).
 */
class NoticeAdapter(
    @JvmField val onActionClick: (HomeNoticeEntity) -> Unit,
    @JvmField val onItemClick: (HomeNoticeEntity) -> Unit
) : PagingDataAdapter<HomeNoticeEntity, NoticeViewHolder>(ItemDiffCallback(3)) {

    /**
     * Returns null outside 0 until itemCount, for example for -1, the NO_POSITION of a holder no
     * longer bound; inside the range getItem can still return null for a placeholder.
     */
    fun getItemOrNull(position: Int): HomeNoticeEntity? = if (position in 0 until itemCount) getItem(position) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoticeViewHolder(NoticeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            binding.icon.setOnClickListener(ClickHandler(this@NoticeAdapter, this, 8))
            itemView.setOnClickListener(ClickDispatcher(this@NoticeAdapter, this, 9))
        }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        // notice may be null for a paging placeholder; executePendingBindings applies it now
        // instead of on the next frame, so a recycled row shows no stale notice.
        holder.binding.notice = getItem(position)
        holder.binding.executePendingBindings()
    }
}
