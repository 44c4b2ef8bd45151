/*
 * Reads the image behind a content URI through the app's content resolver, decodes it into a
 * Bitmap and emits it to the given collector.
 */
package app.coroutines

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 二维码图片解码Flow
 *
 */
class DecodeQrcodeImageFlow(private val viewModel: ScanCodeViewModel, val uri: Uri) {

    suspend operator fun invoke(collector: FlowCollector<Bitmap?>) {
        // openInputStream may return null; in that case null is emitted instead of a bitmap.
        val inputStream = viewModel.getAppContext().contentResolver.openInputStream(uri)
        // use closes the stream after reading, even if decoding throws; undecodable bytes yield
        // null.
        val bitmap = inputStream?.use {
            val bytes = it.readBytes()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        collector.emit(bitmap)
    }
}
