/*
 * Injects the owning activity when its context first becomes available. It does this through the
 * SystemSettingActivityInjector interface that the component must implement. Setting injected
 * first makes any later event a no-op.
 */
package app.mine.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;

public class SystemSettingActivityInjectListener implements OnContextAvailableListener {
  public final SystemSettingActivityBase owner;

  public SystemSettingActivityInjectListener(SystemSettingActivityBase owner) {
    this.owner = owner;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!owner.injected) {
      owner.injected = true;
      ((SystemSettingActivityInjector) owner.generatedComponent()).inject((SystemSettingActivity) owner);
    }
  }
}
