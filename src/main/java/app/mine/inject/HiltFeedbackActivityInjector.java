/*
 * Listener that injects a HiltFeedbackActivity when its context becomes available. It sets the
 * activity's injected flag first so later calls do nothing, and it does not use the context
 * argument.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;

public class HiltFeedbackActivityInjector implements OnContextAvailableListener {
  public final HiltFeedbackActivity activity;

  public HiltFeedbackActivityInjector(HiltFeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltFeedbackActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((FeedbackActivityInjector) activity.generatedComponent())
          .inject((FeedbackActivity) activity);
    }
  }
}
