/*
 * Declares the single inject method that receives a ChangePasswordFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangePasswordFragment;

public interface ChangePasswordFragmentInjector {
  void inject(ChangePasswordFragment changePasswordFragment);
}
