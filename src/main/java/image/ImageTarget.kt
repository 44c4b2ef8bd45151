package image

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.coroutines.Continuation

/** Shows each loaded picture in the view. */
class ImageTarget(private val view: ImageView, continuation: Continuation<*>?) : suspend (Bitmap?) -> Unit {
    override suspend fun invoke(bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }
}
