package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks, chosen by {@code selector}. */
public final class Template5AddressInvoker implements Function0 {
  public final int selector;

  public final Template5AddressActivity activity;

  public Template5AddressInvoker(Template5AddressActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 3 map to supplyFirst through supplyFourth. 4 and any other value, negatives
    // included, run supplyFifth.
    switch (selector) {
      case 0:
      return Template5AddressActivity.supplyFirst(activity);
      case 1:
      return Template5AddressActivity.supplySecond(activity);
      case 2:
      return Template5AddressActivity.supplyThird(activity);
      case 3:
      return Template5AddressActivity.supplyFourth(activity);
      default:
      return Template5AddressActivity.supplyFifth(activity);
    }
  }
}
