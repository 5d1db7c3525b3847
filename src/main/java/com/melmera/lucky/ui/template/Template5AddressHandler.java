package com.melmera.lucky.ui.template;

import com.melmera.lucky.bean.main.MainConfig;

import kotlin.jvm.functions.Function1;

/** Passes a value to one of the activity's handlers, chosen by {@code selector}. */
public final class Template5AddressHandler implements Function1 {
  public final int selector;

  public final Template5AddressActivity activity;

  public Template5AddressHandler(Template5AddressActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Only 0 expects a MainConfig. Every other selector passes value to onTemplateAddressChanged,
    // so it must be a String or the cast throws.
    switch (selector) {
      case 0:
      return Template5AddressActivity.onMainConfig(activity, (MainConfig) value);
      default:
      return Template5AddressActivity.onTemplateAddressChanged(activity, (String) value);
    }
  }
}
