package ui.bottomappbar;

import d4.h_2;

/**
 * Cradle geometry kept as public mutable floats; nothing here checks their ranges.
 */
public class CradleEdgeTreatment extends h_2 implements Cloneable {

    public float fabMargin;
    public float cradleWidth;
    public float cornerRadius;
    public float horizontalOffset;
    public float verticalOffset;
}
