package com.melmera.lucky.ui.my;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class FeedbackActivityInvoker implements Function0 {
  public final int selector;

  public final FeedbackActivity activity;

  public FeedbackActivityInvoker(FeedbackActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects toolbarBindingOf. Any other selector, negatives included, runs onSubmitClick,
    // and its result is returned.
    switch (selector) {
      case 0:
      return FeedbackActivity.toolbarBindingOf(activity);
      default:
      return FeedbackActivity.onSubmitClick(activity);
    }
  }
}
