/*
 * Declares the single inject method that receives a FeedbackFragment for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.FeedbackFragment;

public interface FeedbackFragmentInjector {
  void inject(FeedbackFragment feedbackFragment);
}
