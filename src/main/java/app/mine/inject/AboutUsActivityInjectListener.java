/*
 * Injects the owning activity the first time its context becomes available. The owner's injected
 * flag is set before the call, so later context events do nothing. The cast requires the owner to
 * actually be an AboutUsActivity.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;

public class AboutUsActivityInjectListener implements OnContextAvailableListener {
  public final AboutUsActivityBase owner;

  public AboutUsActivityInjectListener(AboutUsActivityBase owner) {
    this.owner = owner;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!owner.injected) {
      owner.injected = true;
      ((AboutUsActivityComponent) owner.generatedComponent()).injectAboutUsActivity((AboutUsActivity) owner);
    }
  }
}
