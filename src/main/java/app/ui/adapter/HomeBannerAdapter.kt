/*
 * Feeds notice entities to an AdapterView-style widget, showing each announcement title in a
 * recycled text row and passing the tapped entity to onItemClick. Callers fill the public items
 * list directly, and nothing here notifies the widget of changes.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.weltevik.lighthouse.hd.R

class HomeBannerAdapter(val onItemClick: (HomeNoticeEntity) -> Unit) : BaseAdapter() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    /**
     * Every getter indexes this list directly, so a position outside 0 until size throws.
     */
    val items = ArrayList<HomeNoticeEntity>()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The id is just the position, so ids are not stable when items are reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = items[position]
        // A view is inflated only when convertView is null. The holder is attached only then.
        val view = convertView ?: LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_home_banner, parent, false).also {
                // The Holder is stored in the view's tag so a recycled convertView reuses the
                // cached TextView instead of looking it up again.
                it.findViewById<TextView>(R.id.tvContent).apply {
                    Holder(this).also { holder ->
                        it.tag = holder
                    }
                }
            }
        (view.tag as Holder).contentView.text = item.announcementTitle
        (view.tag as Holder).contentView.setOnClickListener { onItemClick(item) }
        return view
    }



    inner class Holder(val contentView: TextView)
}
