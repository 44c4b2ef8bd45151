/*
 * Pads a bottom sheet's view from incoming window insets, starting from the view's initial
 * padding, and copies inset values into the behavior's fields. Each side is padded only when its
 * flag on the behavior is set (m for bottom, n for left, o for right), and top padding is left as
 * it is.
 */
package app.bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f1.f0_2;

import w3.n_2;

/**
 * A simple window insets listener that pads the {@link BottomSheetBehavior} view.
 */
public class SheetInsetsListener implements n_2.b_2 {

   public final BottomSheetBehavior behavior;
   public final boolean updateBottomInset;

   public SheetInsetsListener(BottomSheetBehavior behavior, boolean updateBottomInset) {
      this.behavior = behavior;
      this.updateBottomInset = updateBottomInset;
   }

   @Override
   public f0_2 a(
      View view,
      f0_2 insets,
      n_2.c_2 initialPadding) {

      behavior.r = insets.d();
      boolean isLayoutRtl = n_2.c(view);
      int bottomPadding = view.getPaddingBottom();
      int leftPadding = view.getPaddingLeft();
      int rightPadding = view.getPaddingRight();

      if (behavior.m) {
         behavior.q = insets.a();
         // q must be stored before this sum is taken; for example, an initial bottom padding of 16
         // and an inset of 24 give 40.
         bottomPadding = initialPadding.d + behavior.q;
      }

      if (behavior.n) {
         // In right-to-left layout, the initial value c pads the left side and a pads the right,
         // the reverse of the next branch.
         leftPadding = (isLayoutRtl ? initialPadding.c : initialPadding.a) + insets.b();
      }

      if (behavior.o) {
         rightPadding = (isLayoutRtl ? initialPadding.a : initialPadding.c) + insets.c();
      }

      view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
      if (updateBottomInset) {
         behavior.k = insets.a.f().d;
      }
      if (behavior.m || updateBottomInset) {
         behavior.J(false);
      }
      return insets;
   }
}
