/*
 * Declares the single inject method that receives a FeedbackActivity for injection.
 */
package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;

public interface FeedbackActivityInjector {
  void inject(FeedbackActivity feedbackActivity);
}
