package com.melmera.lucky.ui.main;

import w1.a_2;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class SystemWebActivityInvoker implements a_2 {
  public final int selector;

  public final SystemWebActivity activity;

  public SystemWebActivityInvoker(SystemWebActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects supplyFirst. Any other selector, negatives included, runs supplySecond, and
    // its result is returned.
    switch (selector) {
      case 0:
      return SystemWebActivity.supplyFirst(activity);
      default:
      return SystemWebActivity.supplySecond(activity);
    }
  }
}
