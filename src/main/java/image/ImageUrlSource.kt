package image

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.AppContext
import coil.Coil
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Loads the picture at url and emits it, or null when it can't be loaded. */
class ImageUrlSource(private val url: String, continuation: Continuation<*>?) : suspend (FlowCollector<Bitmap?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Bitmap?>) {
        val context = AppContext.get()
        collector.emit(Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(url).build()).drawable?.toBitmap())
    }
}
