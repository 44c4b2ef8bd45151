/*
 * Declares the single inject method that receives a ThirdBindFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ThirdBindFragment;

public interface ThirdBindFragmentInjector {
  void inject(ThirdBindFragment thirdBindFragment);
}
