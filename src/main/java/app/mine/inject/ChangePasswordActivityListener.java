package app.mine.inject;

import android.content.Context;

import com.pelvidex.lighthouse.ui.mine.ChangePasswordActivity;

/**
 * Injects the activity at most once. The flag is set before the call, so a failing injection is
 * not repeated. The cast needs a ChangePasswordActivity.
 */
public class ChangePasswordActivityListener implements a.b_2 {
  public final HiltChangePasswordActivity activity;

  public ChangePasswordActivityListener(HiltChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Context context) {
    HiltChangePasswordActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((ChangePasswordActivityComponent) activity.f()).
          injectChangePasswordActivity((ChangePasswordActivity) activity);
    }
  }
}
