/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then reapplies any
 * android:theme or R.attr.theme from the same attributes on top.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weltevik.lighthouse.hd.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper {
    /**
     * Order matters: index 0 is android:theme and index 1 is R.attr.theme, read back as 0 and 1
     * below.
     */
    public static final int[] themeAttrIds = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 when no overlay is set, which makes wrap return the context unchanged.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        //同一主题覆盖只包装一次。
        boolean shouldWrap = !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayId;
        //不要试图包装“0”主题覆盖。
        if (themeOverlayId != 0 && shouldWrap) {
            Context wrapped = new ContextThemeWrapper(context, themeOverlayId);

            //检查此上下文是否通过主题属性指定了主题，如果是，请应用该主题
            //通过android。主题和R/attr。主题。注意：android。主题拥有优先权。
            TypedArray themeAttrs = context.obtainStyledAttributes(attrs, themeAttrIds);
            int fallbackThemeId = themeAttrs.getResourceId(0, 0);
            int materialFallbackThemeId = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();

            //android:theme 未设置时使用 R.attr.theme
            int finalFallbackThemeId = fallbackThemeId != 0 ? fallbackThemeId : materialFallbackThemeId;
            if (finalFallbackThemeId != 0) {
                // Forced application, so this theme overrides values from the overlay.
                wrapped.getTheme().applyStyle(finalFallbackThemeId, true);
            }
            return wrapped;
        }

        // The input context is returned unchanged when the overlay id is 0 or it is already a ContextThemeWrapper
        // with this id.
        return context;
    }
}
