/*
 * Listener that injects a HiltSystemGeneralActivity through SystemGeneralActivityComponent when
 * its context becomes available. It sets the injected flag first so repeat calls do nothing, and
 * it does not use the context passed in.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.SystemGeneralActivity;

public class HiltSystemGeneralActivityInjector implements OnContextAvailableListener {
  public final HiltSystemGeneralActivity activity;

  public HiltSystemGeneralActivityInjector(HiltSystemGeneralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltSystemGeneralActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ((SystemGeneralActivityComponent) activity.generatedComponent())
          .injectSystemGeneralActivity((SystemGeneralActivity) activity);
    }
  }
}
