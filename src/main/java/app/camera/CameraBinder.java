/*
 * Runnable that waits for the camera provider future, clears any existing bindings and binds the
 * given use-case group to the lifecycle owner with the chosen lens selector, and reports any
 * failure to the host.
 */
package app.camera;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraBinder implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> instance;
    public final LifecycleOwner lifecycleOwner;
    public final CameraSelector selector;
    public final UseCaseGroup useCaseGroup;
    public final CameraHost owner;

    public CameraBinder(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, LifecycleOwner lifecycleOwner, CameraSelector lensSelector,
                        UseCaseGroup useCaseGroup, CameraHost cameraHost) {
        this.instance = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.selector = lensSelector;
        this.useCaseGroup = useCaseGroup;
        this.owner = cameraHost;
    }

    @Override
    public final void run() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = this.instance;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        CameraSelector lensSelector = this.selector;
        UseCaseGroup useCaseGroup = this.useCaseGroup;
        CameraHost cameraHost = this.owner;

        try {
            // get() blocks the calling thread until the future completes. A failed or interrupted
            // future throws here and ends up in the catch.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            // Unbinding first means the new group replaces whatever was bound before, rather than
            // being added alongside it.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, lensSelector, useCaseGroup);
        } catch (Exception exception) {
            // Any Exception from the future, the unbinding or the binding goes to the host instead
            // of propagating out of run.
            cameraHost.onError(exception);
        }
    }
}
