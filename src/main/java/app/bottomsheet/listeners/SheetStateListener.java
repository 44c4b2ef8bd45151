/*
 * Accessibility command that moves a bottom sheet behavior to the fixed state given at
 * construction.
 */
package app.bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * A simple listener that moves the {@link BottomSheetBehavior} to a given state.
 */
public class SheetStateListener implements AccessibilityViewCommand {

   public final BottomSheetBehavior behavior;
   public final int state;

   public SheetStateListener(BottomSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments stateInfo) {
      // The command arguments are ignored, and true is always returned to report the action as
      // performed.
      behavior.setState(state);
      return true;
   }

}
