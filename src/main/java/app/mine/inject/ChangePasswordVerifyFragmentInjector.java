/*
 * Declares the single inject method that receives a ChangePasswordVerifyFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangePasswordVerifyFragment;

public interface ChangePasswordVerifyFragmentInjector {
  void inject(ChangePasswordVerifyFragment changePasswordVerifyFragment);
}
