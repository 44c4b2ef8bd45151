/*
 * Declares the single injection entry point for a LogoffFragment instance.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.LogoffFragment;

public interface LogoffFragmentInjector {
  void inject(LogoffFragment fragment);
}
