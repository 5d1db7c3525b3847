package com.melmera.lucky.ui.my;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class AboutActivityInvoker implements Function0 {
  public final int selector;

  public final AboutActivity activity;

  public AboutActivityInvoker(AboutActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 3 map to supplyFirst through supplyFourth. 4 and every other value, including
    // negatives, run supplyFifth.
    switch (selector) {
      case 0:
      return AboutActivity.supplyFirst(activity);
      case 1:
      return AboutActivity.supplySecond(activity);
      case 2:
      return AboutActivity.supplyThird(activity);
      case 3:
      return AboutActivity.supplyFourth(activity);
      default:
      return AboutActivity.supplyFifth(activity);
    }
  }
}
