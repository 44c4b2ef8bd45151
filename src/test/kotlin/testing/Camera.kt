package testing

import androidx.camera.lifecycle.ProcessCameraProvider
import device.PictureCamera
import org.robolectric.RuntimeEnvironment

/** CameraX on the camera stand-in (stubs/device/PictureCamera), after shutting down what another test left running. */
fun useCameraStandIn() {
    ProcessCameraProvider.shutdown().get()
    ProcessCameraProvider.configureInstance(PictureCamera.config())
}

/** Waits until CameraX is up, so the screen's camera is bound. */
fun awaitCamera() {
    val provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
    for (i in 0 until 100) { settle(100); if (provider.isDone) break }
    settle(100)
}
