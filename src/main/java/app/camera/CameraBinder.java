package app.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import capture.LensSelector;
import capture.UseCaseBundle;
import concurrent.CameraProviderFuture;

/**
 * Binds the use cases to the lifecycle once the camera provider future is read. Any exception from
 * getting the provider or binding goes to the host's onError.
 */
public final class CameraBinder implements Runnable {
    public final CameraProviderFuture instance;
    public final LifecycleOwner lifecycleOwner;
    public final LensSelector selector;
    public final UseCaseBundle useCaseGroup;
    public final CameraHost owner;

    public CameraBinder(CameraProviderFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, LensSelector lensSelector,
                        UseCaseBundle useCaseGroup, CameraHost cameraHost) {
        this.instance = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.selector = lensSelector;
        this.useCaseGroup = useCaseGroup;
        this.owner = cameraHost;
    }

    @Override
    public final void run() {
        CameraProviderFuture cameraProviderFuture = this.instance;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LensSelector lensSelector = this.selector;
        UseCaseBundle useCaseGroup = this.useCaseGroup;
        CameraHost cameraHost = this.owner;

        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            // Unbinding first makes each run replace earlier bindings instead of adding to them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, lensSelector, useCaseGroup);
        } catch (Exception exception) {
            cameraHost.onError(exception);
        }
    }
}
