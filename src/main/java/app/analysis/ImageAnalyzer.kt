package app.analysis

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera.PhotoSavedCallback
import app.scan.ScanConfig
import com.huawei.hms.hmsscankit.ScanUtil

/**
 * Decodes each camera frame; a frame with a code goes to the callback, which closes it later.
 */
class ImageAnalyzer(private val context: Context, private val callback: PhotoSavedCallback) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        val text = ScanUtil.decodeWithBitmap(context, image.toBitmap(), ScanConfig.analyzerOptions)?.firstOrNull()?.originalValue
        if (text.isNullOrBlank()) image.close() else callback.onSaved(text, image)
    }
}
