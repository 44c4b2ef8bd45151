/*
 * Builds CameraX use-case groups and hands them to a CameraHost for lifecycle binding, or saves a
 * capture to MediaStore. bindImageCapture pairs a preview with a quality-first ImageCapture and
 * returns it, so the caller can later pass it to saveCapturedImage. bindPreviewToFragment pairs a
 * preview with an ImageAnalysis that feeds ImageAnalyzer. The host's executor does both the
 * capture I/O and the analysis work, and bindCamera waits to bind until the camera provider is
 * ready.
 */
package app.camera

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analysis.ImageAnalyzer
import java.util.concurrent.ExecutorService

/**
 * Only the back camera is selected; CameraBinder runs on the main thread once the provider future
 * completes.
 */
fun bindCamera(host: CameraHost, context: Context, owner: LifecycleOwner, useCase: UseCaseGroup) {
    val selector = CameraSelector.DEFAULT_BACK_CAMERA
    // the provider's shared initialization future; later callers get the same one
    val cameraListenableFuture = ProcessCameraProvider.getInstance(context)
    cameraListenableFuture.addListener(
        CameraBinder(cameraListenableFuture, owner, selector, useCase, host),
        ContextCompat.getMainExecutor(context)
    )
}

fun bindImageCapture(host: CameraHost, owner: AppCompatActivity, previewView: PreviewView): ImageCapture {
    val useCases = ArrayList<UseCase>()
    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    useCases.add(preview)
    val imageCaptureBuilder = ImageCapture.Builder()
    val executor: ExecutorService = host.executor
    // Capture file I/O runs on the host's executor instead of CameraX's default.
    imageCaptureBuilder.setIoExecutor(executor)
    imageCaptureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
    val imageCapture = imageCaptureBuilder.build()
    useCases.add(imageCapture)
    val group = UseCaseGroup.Builder().apply { useCases.forEach { addUseCase(it) } }.build()
    // The activity serves as both the Context and the LifecycleOwner.
    host.bindToLifecycle(owner, owner, group)
    return imageCapture
}

fun bindPreviewToFragment(host: CameraHost, owner: Fragment, previewView: PreviewView, onCallback: PhotoSavedCallback) {
    val useCases = ArrayList<UseCase>()
    val preview = Preview.Builder().build()
    preview.setSurfaceProvider(previewView.surfaceProvider)
    useCases.add(preview)

    val analysis = ImageAnalysis.Builder().build()
    val executor = host.executor
    val analyzer: ImageAnalysis.Analyzer = ImageAnalyzer(owner.requireContext(), onCallback)
    // Frames are analysed on the host executor, off the main thread.
    analysis.setAnalyzer(executor, analyzer)
    useCases.add(analysis)
    val group = UseCaseGroup.Builder().apply { useCases.forEach { addUseCase(it) } }.build()
    val context = owner.requireContext()
    // Binding follows the view lifecycle, so camera use stops when the fragment's view is
    // destroyed; the view must exist at call time.
    val lifecycleOwner = owner.viewLifecycleOwner
    host.bindToLifecycle(context, lifecycleOwner, group)
}

fun saveCapturedImage(owner: AppCompatActivity, imageCapture: ImageCapture, file: String, onCallback: ImageCapture.OnImageSavedCallback) {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file)
    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

    val contentResolver: ContentResolver = owner.contentResolver
    val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val outputFileOptions = ImageCapture.OutputFileOptions.Builder(contentResolver, uri, contentValues).build()
    // Writes a JPEG row named by file into the external images collection and runs the callback on
    // the main thread.
    imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(owner), onCallback)
}

/**
 * The key is passed as the value returned when no target name is set.
 */
fun readSetting(capture: UseCaseConfig<*>, key: String): String {
    return capture.getTargetName(key)!!
}
