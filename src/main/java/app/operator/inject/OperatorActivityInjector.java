package app.operator.inject;

import com.pelvidex.lighthouse.ui.operator.OperatorActivity;

/**
 * Declares the single injection method for OperatorActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface OperatorActivityInjector {
    void injectOperatorActivity(OperatorActivity operatorActivity);
}
