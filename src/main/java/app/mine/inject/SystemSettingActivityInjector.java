/*
 * Declares the method SystemSettingActivityInjectListener calls on the activity component to
 * inject a SystemSettingActivity.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;

public interface SystemSettingActivityInjector {
  void inject(SystemSettingActivity systemSettingActivity);
}
