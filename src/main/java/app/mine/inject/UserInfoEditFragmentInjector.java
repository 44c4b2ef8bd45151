/*
 * Declares the single inject method that receives a UserInfoEditFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.UserInfoEditFragment;

public interface UserInfoEditFragmentInjector {
  void inject(UserInfoEditFragment userInfoEditFragment);
}
