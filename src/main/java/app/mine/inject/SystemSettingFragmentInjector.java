/*
 * Declares the inject method that SystemSettingFragmentBase.inject() calls on the fragment
 * component.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment;

public interface SystemSettingFragmentInjector {
  void inject(SystemSettingFragment systemSettingFragment);
}
