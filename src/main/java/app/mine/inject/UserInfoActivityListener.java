/*
 * Injects the user info activity when its context first becomes available. The public injected
 * flag it shares with the activity keeps injection to one run.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.UserInfoActivity;

public class UserInfoActivityListener implements OnContextAvailableListener {
  public final HiltUserInfoActivity activity;

  public UserInfoActivityListener(HiltUserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltUserInfoActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback skips the block.
      activity.injected = true;
      ((UserInfoActivityInjector) activity.generatedComponent()).
          inject((UserInfoActivity) activity);
    }
  }
}
