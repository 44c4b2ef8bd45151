/*
 * Gives a view a rounded outline that spans its full width and height, with the top edge pushed
 * down.
 */
package app.popup

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.AppContext
import com.weltevik.lighthouse.hd.R

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // If px_30 is 30 pixels, the top is (0.8 * 30).toInt() = 24; a null view gives zero width
        // and height.
        outline?.setRoundRect(
            0,
            (0.8 * AppContext.get().resources.getDimensionPixelSize(R.dimen.px_30))
                .toInt(),
            view?.width ?: 0, view?.height ?: 0,
            AppContext.get().resources.getDimension(R.dimen.px_20)
        )
    }
}
