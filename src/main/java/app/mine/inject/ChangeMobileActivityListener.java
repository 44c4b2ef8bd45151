/*
 * Injects the change-mobile activity when its context first becomes available. The public injected
 * flag it shares with the activity keeps injection to one run.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.ChangeMobileActivity;

public class ChangeMobileActivityListener implements OnContextAvailableListener {
  public final HiltChangeMobileActivity activity;

  public ChangeMobileActivityListener(HiltChangeMobileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltChangeMobileActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injecting, so a repeated callback skips the block.
      activity.injected = true;
      ((ChangeMobileActivityComponent) activity.generatedComponent()).
          injectChangeMobileActivity((ChangeMobileActivity) activity);
    }
  }
}
