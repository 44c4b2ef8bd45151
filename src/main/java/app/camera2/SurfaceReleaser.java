/*
 * Frees a Surface and its SurfaceTexture once a surface request reports its result.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Releases a {@link Surface} and its {@link SurfaceTexture} once a result is delivered.
 */
public final class SurfaceReleaser implements Consumer<SurfaceRequest.Result> {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }


    @Override
    public final void accept(SurfaceRequest.Result result) {
        // The result is ignored, so both are released whatever outcome arrives; the Surface goes
        // first, then its texture.
        surface.release();
        surfaceTexture.release();
    }
}
