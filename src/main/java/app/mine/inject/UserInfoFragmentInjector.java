/*
 * Declares the single inject method that receives a UserInfoFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;

public interface UserInfoFragmentInjector {
  void inject(UserInfoFragment userInfoFragment);
}
