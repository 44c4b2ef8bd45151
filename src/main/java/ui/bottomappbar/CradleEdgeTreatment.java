/*
 * Holds five public float settings and adds no methods to EdgeTreatment, so callers set its fields
 * directly.
 */
package ui.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {

    public float fabMargin;
    public float cradleWidth;
    public float cornerRadius;
    public float horizontalOffset;
    public float verticalOffset;
}
