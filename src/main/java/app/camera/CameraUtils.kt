package app.camera

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.core.h_2
import androidx.camera.core.s_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.r_2
import app.analysis.ImageAnalyzer
import d.e_2
import u.h1_2
import u.v_2
import v.d1_2
import v.h0_2
import v.r0_2
import v.v0_2
import app.camera2.g_2
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Waits for the shared provider initialization, then binds useCase through CameraBinder on the
 * context's executor.
 */
fun bindCamera(host: CameraHost, context: Context, owner: r_2, useCase: h1_2) {
    val selector = u.o_2.c
    val cameraProvider = androidx.camera.lifecycle.f_2.g
    // the initialization future is created only once, guarded by the provider's lock
    val cameraListenableFuture = synchronized(cameraProvider.a) {
        var future = cameraProvider.b
        // Only the first caller creates and stores the future, so later or concurrent callers
        // share one initialization.
        if (future == null) {
            val cameraX = v_2(context, null)
            future = k0.b_2.a(androidx.camera.lifecycle.b_2(cameraProvider, cameraX, 0))
            cameraProvider.b = future
        }
        future
    }
    val factory = androidx.camera.lifecycle.c_2(context, 0)
    val directExecutor: Executor = u.c_2.g()
    val listenableFuture = y.e_2(factory)
    val futureCheck = y.b_2(listenableFuture, cameraListenableFuture)
    cameraListenableFuture.a(futureCheck, directExecutor)
    futureCheck.a.a(
        CameraBinder(futureCheck, owner, selector, useCase, host),
        w0.a_2.b(context)
    )
}

/**
 * Binds a preview and an image capture as one group and returns the capture so it can be used to
 * take pictures.
 */
fun bindImageCapture(host: CameraHost, owner: e_2, previewView: PreviewView): h_2 {
    val useCases = ArrayList<s_2>()
    val preview = androidx.camera.core.o_2.b_2().c()
    preview.C(previewView.surfaceProvider)
    useCases.add(preview)
    val imageCaptureBuilder = h_2.f_2()
    val executor: ExecutorService = host.executor
    val config = imageCaptureBuilder.a
    val priority = h0_2.c_2.OPTIONAL
    config.B(z.f_2.q, priority, executor)
    imageCaptureBuilder.a.B(r0_2.w, priority, 0)
    val imageCapture = imageCaptureBuilder.c()
    useCases.add(imageCapture)
    // Always passes here because two use cases were added; the group must not be built empty.
    c.c_2.b(!useCases.isEmpty(), "UseCase must not be empty.")
    val group = h1_2(null, useCases)
    host.bindToLifecycle(owner, owner, group)
    return imageCapture
}

fun bindPreviewToFragment(host: CameraHost, owner: androidx.fragment.app.o_2, previewView: PreviewView, onCallback: PhotoSavedCallback) {
    val useCases = ArrayList<s_2>()
    val preview = androidx.camera.core.o_2.b_2().c()
    preview.C(previewView.surfaceProvider)
    useCases.add(preview)

    val options = d1_2.z()
    val analysisBuilder = androidx.camera.core.e_2.c_2(options)
    // Setting both resolution and aspect ratio is rejected before the analysis use case is built.
    if (options.a(v0_2.e, null) != null && options.a(v0_2.g, null) != null) {
        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
    }
    val analysis = androidx.camera.core.e_2(analysisBuilder.b())
    val executor = host.executor
    val analyzer: androidx.camera.core.e_2.a_2 = ImageAnalyzer(owner.k0(), onCallback)
    // install the analyzer and its executor under the use case's locks
    synchronized(analysis.m) {
        val frameAnalyzer = analysis.l
        val delegate = androidx.camera.core.e_2.a_2(analyzer::a)
        // Locks are taken use case first, then analyzer; code holding both must keep this order to
        // avoid deadlock.
        synchronized(frameAnalyzer.r) {
            frameAnalyzer.a = delegate
            frameAnalyzer.g = executor
        }
        // k() runs only on the first install; replacing an existing analyzer skips it.
        if (analysis.n == null) {
            analysis.k()
        }
        analysis.n = analyzer
    }
    useCases.add(analysis)
    c.c_2.b(!useCases.isEmpty(), "UseCase must not be empty.")
    val group = h1_2(null, useCases)
    val context = owner.k0()
    val lifecycleOwner = owner.H()
    host.bindToLifecycle(context, lifecycleOwner, group)
}

/**
 * Inserts the photo into external MediaStore images, named by file with the current time in
 * milliseconds as DATE_TAKEN.
 */
fun saveCapturedImage(owner: e_2, imageCapture: h_2, file: String, onCallback: h_2.l_2) {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file)
    contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")

    val contentResolver: ContentResolver = owner.contentResolver
    val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val outputFileOptions = h_2.m_2(null, contentResolver, uri, contentValues, null, null)
    imageCapture.G(outputFileOptions, w0.a_2.b(owner), onCallback)
}

fun readSetting(capture: g_2, key: String): String {
    val targetRotation = g_2.r
    return capture.a(targetRotation, key)
}
