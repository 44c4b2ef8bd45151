/*
 * Runs a camera screen that takes one photo and hands it back to the caller. initView binds an
 * ImageCapture use case to the view finder and turns throttled taps on the capture button into
 * saves under a time-based file name, passing the activity itself as the saved-image callback.
 * When a save reports a Uri, its MediaStore row is read on the IO dispatcher into a Picture, which
 * is put under the "data" extra with RESULT_OK before the activity finishes. A failed save or a
 * missing Uri shows a recapture dialog, while a camera start-up failure shows a dialog whose
 * button closes the screen.
 */
package com.pelvidex.lighthouse.ui.camera

import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.UseCaseGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.camera.CameraHost
import app.camera.bindCamera
import app.camera.bindImageCapture
import app.camera.saveCapturedImage
import app.ui.click.clicks
import app.ui.click.throttleFirst
import com.weltevik.lighthouse.hd.R
import app.binding.ActivityCaptureBinding
import app.clicks.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.startup.MediaStoreHelper
import app.startup.Picture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * As a CameraHost it supplies the executor and the camera binding, and as an OnImageSavedCallback
 * it receives the outcome of each capture.
 */
class CaptureActivity: BaseActivity(), CameraHost, ImageCapture.OnImageSavedCallback {
    // the binding's inflate method is looked up by reflection
    private val binding: ActivityCaptureBinding by lazy {
        (ActivityCaptureBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCaptureBinding).also { setContentView(it.root) }
    }
    /**
     * A single thread is handed out through executor and shut down in onDestroy.
     */
    override val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Assigned in initView before the click flow is launched, so every tap sees an initialized use
     * case.
     */
    private lateinit var imageCapture: ImageCapture

    /**
     * Reading binding here runs the lazy inflate, which also calls setContentView, so the layout
     * exists before any of its views is used.
     */
    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        setLightStatusBar(false)
        imageCapture = bindImageCapture(this@CaptureActivity, this@CaptureActivity, viewFinder)

        // throttleFirst(500L) lets the first tap of a burst through and drops the taps that follow
        // within 500 ms. A clock reading of 1234567 ms gives the name "1234567.jpg". The flow is
        // launched in lifecycleScope, so it stops when the activity is destroyed.
        btnCapture.clicks().throttleFirst(500L).onEach {
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            saveCapturedImage(this@CaptureActivity, imageCapture, fileName, this@CaptureActivity)
        }.launchIn(lifecycleScope)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun showCaptureError() {
        val builder = CommonDialogFragment.Builder()
        builder.message = getString(R.string.capture_failed)
        builder.gravity = Gravity.CENTER
        builder.setRightButton(getString(R.string.recapture))
        builder.build().show(supportFragmentManager, "captureError")
    }

    /**
     * Called when a capture cannot be saved, and shows the same recapture dialog as a save that
     * returns no Uri.
     */
    override fun onError(exception: ImageCaptureException) {
        showCaptureError()
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val uri = outputFileResults.savedUri
        // Without a Uri there is no MediaStore row to read, so the save is treated as a failed
        // capture.
        if (uri == null) {
            showCaptureError()
            return
        }
        // 输出后对uri的resolve较为耗时，需要使用协程防止阻塞调用线程
        flow {
            // use closes the cursor once it has been read. Only the first row is used, and a null
            // cursor or one with no rows yields null instead of a Picture.
            val picture = contentResolver.query(uri, MediaStoreHelper.PROJECTION, null, null, null).use {
                if (it != null && it.count >= 1) {
                    it.moveToFirst()
                    val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    val name = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                    val dateTaken =
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN))
                    Picture(name, uri, size, dateTaken)
                } else {
                    null
                }
            }
            emit(picture)
        }.flowOn(Dispatchers.IO).onEach {
            // This runs back on lifecycleScope's main dispatcher after flowOn moved the query to
            // IO. A null picture is still returned with RESULT_OK.
            intent.putExtra("data", it)
            setResult(RESULT_OK, intent)
            finish()
        }.launchIn(lifecycleScope)
    }

    /**
     * This is the CameraHost error path, told apart from the capture-time overload by its plain
     * Exception parameter. Its only button finishes the activity.
     */
    override fun onError(e: Exception) {
        CommonDialogFragment.Builder().apply { message = getString(R.string.camera_initial_failure) }
            .setRightButton(getString(R.string.close)) { finish() }.build().show(supportFragmentManager, "cameraError")
    }

    override fun bindToLifecycle(owner: Context, lifecycleOwner: LifecycleOwner, useCaseGroup: UseCaseGroup) {
        bindCamera(this, owner, lifecycleOwner, useCaseGroup)
    }

    override fun onDestroy() {
        // shutdown accepts no new tasks but lets queued ones finish, and it runs before
        // super.onDestroy.
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
