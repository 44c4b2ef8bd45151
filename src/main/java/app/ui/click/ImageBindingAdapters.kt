package app.ui.click

import android.widget.ImageView
import android.widget.TextView
import coil.dispose
import coil.load

/** The binding adapters the data-binding classes call. */
object ImageBindingAdapters {

    @JvmStatic
    fun bindSelected(view: TextView, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun setFlag(view: TextView, flag: Boolean) {
        view.paint.isFakeBoldText = flag
    }

    /** A local resource wins (a url load still running for the view is cancelled); else the url loads. */
    @JvmStatic
    fun loadImage(view: ImageView, resId: Int, url: String?) {
        if (resId != 0) { view.dispose(); view.setImageResource(resId) } else view.load(url)
    }
}
