/*
 * Declares the single inject method that receives a UserInfoActivity for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.UserInfoActivity;

public interface UserInfoActivityInjector {
  void inject(UserInfoActivity userInfoActivity);
}
