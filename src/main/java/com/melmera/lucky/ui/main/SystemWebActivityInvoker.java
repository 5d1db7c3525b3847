package com.melmera.lucky.ui.main;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class SystemWebActivityInvoker implements Function0 {
  public final int selector;

  public final SystemWebActivity activity;

  public SystemWebActivityInvoker(SystemWebActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects toolbarBindingOf. Any other selector, negatives included, runs onBackClick,
    // and its result is returned.
    switch (selector) {
      case 0:
      return SystemWebActivity.toolbarBindingOf(activity);
      default:
      return SystemWebActivity.onBackClick(activity);
    }
  }
}
