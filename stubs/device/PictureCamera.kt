/*
 * Stand-in for the device camera (no camera here, and CameraX's camera-testing fakes are not served):
 * a CameraX configuration whose one back camera sees a picture file. Every preview frame handed to
 * an ImageAnalysis, and every photo an ImageCapture takes, is that picture, so the app's own CameraX
 * code runs: `ProcessCameraProvider.configureInstance(PictureCamera.config())` before a camera screen
 * opens, and `PictureCamera.picture = file.readBytes()` (a JPEG; a PNG serves as a preview frame too).
 */
package device

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.MutableLiveData
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object PictureCamera {
    /** What the camera sees: the bytes of a picture file (none: the lens is covered, no preview frames). */
    @Volatile
    var picture: ByteArray = ByteArray(0)

    /** Frames reach an ImageAnalysis this often. */
    private const val FRAME_MS = 300L

    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "PictureCamera").apply { isDaemon = true } }

    @Volatile
    private var captureReader: PictureReader? = null

    /**
     * The camera's resolution follows whatever picture is set when this is read, taken from the
     * image header; bytes that do not decode give 640x480.
     */
    private val size: Size
        get() = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { BitmapFactory.decodeByteArray(picture, 0, picture.size, it) }
            .let { if (it.outWidth > 0) Size(it.outWidth, it.outHeight) else Size(640, 480) }

    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory }
        .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
        .setUseCaseConfigFactoryProvider { context ->
            val camera2 = Camera2UseCaseConfigFactory(context)
            UseCaseConfigFactory { type, mode ->
                MutableOptionsBundle.from(camera2.getConfig(type, mode)!!).apply {
                    insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, f, n, _ -> analysisReader(w, h, f, n) })
                    insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, f, n, _ -> PictureReader(w, h, f, n).also { captureReader = it } })
                }
            }
        }
        .build()

    /** A reader that gets the picture as a new frame every [FRAME_MS] until it is closed; no picture, no frame. */
    private fun analysisReader(width: Int, height: Int, format: Int, maxImages: Int) = PictureReader(width, height, format, maxImages).also { reader ->
        clock.scheduleWithFixedDelay({
            if (reader.closed) throw java.util.concurrent.CancellationException()
            if (picture.isNotEmpty()) reader.post(TagBundle.emptyBundle())
        }, FRAME_MS, FRAME_MS, TimeUnit.MILLISECONDS)
    }

    /** One frame or photo: the picture, as an image of JPEG format. */
    private class PictureImage(private val bytes: ByteArray, private val size: Size, tags: TagBundle) : ImageProxy {
        private var crop = Rect(0, 0, size.width, size.height)
        private val info: ImageInfo = ImmutableImageInfo.create(tags, System.nanoTime(), 0, android.graphics.Matrix(), 0)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        /**
         * close() frees nothing and getImage() gives null, whereas an image from an Android
         * ImageReader returns its buffer to the reader on close and wraps a media Image.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, size.width, size.height) }
        /**
         * Every frame and photo reports JPEG and carries the compressed file bytes in its one
         * plane, whatever format the reader was opened with; a real ImageAnalysis frame defaults
         * to YUV_420_888 with three planes.
         */
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = size.height
        override fun getWidth() = size.width
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        override fun getImage() = null
    }

    private class PictureReader(private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
        @Volatile
        var closed = false
        private val frames = ConcurrentLinkedQueue<ImageProxy>()
        private val surface = Surface(SurfaceTexture(false))
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        fun post(tags: TagBundle) {
            val listener = listener ?: return
            frames.add(PictureImage(picture, size, tags))
            executor?.execute { listener.onImageAvailable(this) }
        }

        override fun acquireLatestImage(): ImageProxy? {
            // Frames queue without bound and maxImages is never enforced here; older frames are
            // dropped without being closed.
            while (frames.size > 1) frames.poll()
            return frames.poll()
        }
        override fun acquireNextImage(): ImageProxy? = frames.poll()
        override fun close() { closed = true; frames.clear() }
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    private object Control : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        /** A still capture: the capture callbacks run, then the picture reaches the capture's reader. */
        override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): com.google.common.util.concurrent.ListenableFuture<List<Void?>> {
            // The capture runs synchronously on the calling thread and ignores captureMode and
            // flashType, and the returned future is already complete, whereas a real device
            // finishes a capture asynchronously.
            for (config in captureConfigs) {
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                captureReader?.post(config.tagBundle)
                config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult.create()) }
            }
            return Futures.immediateFuture(captureConfigs.map { null })
        }
    }

    private object Info : CameraInfoInternal {
        override fun getCameraId() = "0"
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        override fun getCameraSelector() = CameraSelector.DEFAULT_BACK_CAMERA
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit() = false
        override fun getTorchState() = MutableLiveData(TorchState.OFF)
        /**
         * This zoom LiveData never holds a value and getExposureState throws, where a real
         * camera's CameraInfo reports both.
         */
        override fun getZoomState() = MutableLiveData<ZoomState>()
        override fun getExposureState() = throw UnsupportedOperationException("no exposure control")
        override fun getCameraState() = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider() = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
        override fun getSupportedResolutions(format: Int) = listOf(size)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, size.width, size.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }

    private object Camera : CameraInternal {
        /**
         * Opening and closing change nothing; the camera reports OPEN at all times.
         */
        override fun open() {}
        override fun close() {}
        override fun release() = Futures.immediateFuture<Void?>(null)
        override fun getCameraState() = ConstantObservable.withValue(CameraInternal.State.OPEN)
        override fun attachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onCameraControlReady(); it.onSessionStart() }
        override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
        override fun getCameraControlInternal() = Control
        override fun getCameraInfoInternal() = Info
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private object Factory : CameraFactory {
        override fun getCamera(cameraId: String) = Camera
        override fun getAvailableCameraIds() = setOf("0")
        override fun getCameraCoordinator() = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create("0")))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    private object SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase) =
            SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA)
        /**
         * Every use case gets a stream the size of the current picture, whatever sizes it was
         * offered, with 30 as the frame rate.
         */
        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<androidx.camera.core.impl.UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(newUseCaseConfigsSupportedSizeMap.mapValues { StreamSpec.builder(size).build() }, emptyMap(), 30)
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    private object Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun getConcurrentCameraSelectors() = emptyList<List<CameraSelector>>()
        override fun getActiveConcurrentCameraInfos() = emptyList<CameraInfo>()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(cameraOperatingMode: Int) { mode = cameraOperatingMode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }
}
