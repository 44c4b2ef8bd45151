/*
 * Holds the paints, path and colour values for drawing a shadow. The constructor sets them up in a
 * fixed order and sets the base colour to black.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 阴影绘制类
 */
public class ShadowDrawer {

    public static final float[] AMBIENT_SHADOW_COLOR_STOPS = {0f, .5f, 1f};
    public static final float[] SPOT_SHADOW_COLOR_STOPS = {0f, 0f, .5f, 1f};
    /**
     * These arrays are static and start as all zeros, so every instance shares them. Their sizes
     * match the counts of spot and ambient stops.
     */
    public static final int[] spotColors = new int[4];
    public static final int[] ambientColors = new int[3];
    public final Paint shadowPaint;
    public final Paint blurPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint copyPaint;
    public final Path path;
    public Paint outlinePaint;
    public int ambientColor;
    public int spotColor;
    public int keyColor;

    public ShadowDrawer(){
        path = new Path();
        outlinePaint = new Paint();
        this.shadowPaint = new Paint();
        // This call writes to shadowPaint, so it must come after shadowPaint is assigned above, or
        // it would throw NullPointerException.
        setShadowColor(android.graphics.Color.BLACK);
        outlinePaint.setColor(Color.TRANSPARENT);
        blurPaint.setStyle(Paint.Style.FILL);
        // copyPaint is made after the fill style is set, so it starts with blurPaint's dither flag
        // and FILL style.
        copyPaint = new Paint(blurPaint);
    }

    public void setShadowColor(int color) {
        // Truncation gives alpha 68 for ambient (255 × 0.27 = 68.85) and 20 for spot (20.4).
        // keyColor gets alpha 0, which makes it fully transparent.
        ambientColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (255 * 0.27));
        spotColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (255 * 0.08));
        keyColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (255 * 0));
        shadowPaint.setColor(ambientColor);
    }
}
