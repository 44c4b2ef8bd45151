package app.bottomsheet.listeners;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

/**
 * A simple window insets listener that pads the {@link BottomSheetBehavior} view.
 */
public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

   public final BottomSheetBehavior behavior;
   public final boolean updateBottomInset;

   public SheetInsetsListener(BottomSheetBehavior behavior, boolean updateBottomInset) {
      this.behavior = behavior;
      this.updateBottomInset = updateBottomInset;
   }

   /**
    * Padding is rebuilt from initialPadding, not the current padding, so repeated inset dispatches
    * do not pile up.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(
      View view,
      WindowInsetsCompat insets,
      ViewUtils.RelativePadding initialPadding) {

      behavior.insetTop = insets.getSystemWindowInsetTop();
      boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
      int bottomPadding = view.getPaddingBottom();
      int leftPadding = view.getPaddingLeft();
      int rightPadding = view.getPaddingRight();

      if (behavior.paddingBottomSystemWindowInsets) {
         behavior.insetBottom = insets.getSystemWindowInsetBottom();
         // For example, an initial bottom of 16 and an inset bottom of 24 give 40.
         bottomPadding = initialPadding.bottom + behavior.insetBottom;
      }

      if (behavior.paddingLeftSystemWindowInsets) {
         // In RTL the start and end initial paddings swap sides; sides whose flag is off keep
         // their current padding.
         leftPadding = (isLayoutRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
      }

      if (behavior.paddingRightSystemWindowInsets) {
         rightPadding = (isLayoutRtl ? initialPadding.start : initialPadding.end) + insets.getSystemWindowInsetRight();
      }

      view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
      if (updateBottomInset) {
         behavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
      }
      // Runs only when insetBottom or gestureInsetBottom was just assigned above.
      if (behavior.paddingBottomSystemWindowInsets || updateBottomInset) {
         behavior.updatePeekHeight(false);
      }
      return insets;
   }
}
