/*
 * Forwards each frame's animated value from a ValueAnimator to the SheetSlideCallback held in the
 * behavior's field i, and skips any frame where that field is null.
 */
package app.bottomsheet.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import sheet.SheetSlideCallback;

/**
 * A simple listener that passes animation updates to the {@link BottomSheetBehavior} callback.
 */
public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

   public final BottomSheetBehavior behavior;

   public SheetAnimatorListener(BottomSheetBehavior behavior) {
      this.behavior = behavior;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      // The cast needs an animator that yields Float values, such as one from
      // ValueAnimator.ofFloat; other value types fail here.
      float value = (float) animation.getAnimatedValue();
      SheetSlideCallback callback = behavior.i;
      if (callback != null) {
         callback.onSlide(value);
      }
   }

}
