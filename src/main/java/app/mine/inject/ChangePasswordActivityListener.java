/*
 * Injects the change-password activity when its context first becomes available. The public
 * injected flag it shares with the activity keeps injection to one run.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.ChangePasswordActivity;

public class ChangePasswordActivityListener implements OnContextAvailableListener {
  public final HiltChangePasswordActivity activity;

  public ChangePasswordActivityListener(HiltChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltChangePasswordActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback skips the block.
      activity.injected = true;
      ((ChangePasswordActivityComponent) activity.generatedComponent()).
          injectChangePasswordActivity((ChangePasswordActivity) activity);
    }
  }
}
