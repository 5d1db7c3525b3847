package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class SubmitSuccessActivityInvoker implements Function0 {
  public final int selector;

  public final SubmitSuccessActivity activity;

  public SubmitSuccessActivityInvoker(SubmitSuccessActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 and 1 pick toolbarBindingOf and onSubmitClick. 2 and every other value, negatives
    // included, run onBackClick.
    switch (selector) {
      case 0:
      return SubmitSuccessActivity.toolbarBindingOf(activity);
      case 1:
      return SubmitSuccessActivity.onSubmitClick(activity);
      default:
      return SubmitSuccessActivity.onBackClick(activity);
    }
  }
}
