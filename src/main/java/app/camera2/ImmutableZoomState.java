/*
 * Holds a fixed snapshot of a zoom ratio, its bounds and the linear zoom, with value equality
 * against any ZoomState.
 */
package app.camera2;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    public final float zoomRatio;
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;

    /**
     * Argument order is ratio, max, min, linear, which differs from the field order, and nothing
     * checks that min lies below max.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZoomState)) {
            return false;
        }
        ZoomState zoomState = (ZoomState) obj;
        // Floats are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ; any
        // ZoomState implementation holding the same four values counts as equal.
        if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(zoomState.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(zoomState.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(zoomState.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(zoomState.getLinearZoom())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's bits are folded in by XOR and a multiply by 1000003, using the same bit
        // patterns equals compares, so equal states share a hash.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ImmutableZoomState{zoomRatio=");
        sb.append(this.zoomRatio);
        sb.append(", maxZoomRatio=");
        sb.append(this.maxZoomRatio);
        sb.append(", minZoomRatio=");
        sb.append(this.minZoomRatio);
        sb.append(", linearZoom=");
        sb.append(this.linearZoom);
        sb.append("}");
        return sb.toString();
    }
}
