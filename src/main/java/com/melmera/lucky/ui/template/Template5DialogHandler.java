/*
 * Adapts two Template5AddressDialog handlers to a Kotlin one-argument function. The selector is
 * fixed at construction and picks the handler on each invoke call.
 */
package com.melmera.lucky.ui.template;

import com.drake.brv.BindingAdapter;
import com.melmera.lucky.bean.main.MainConfig;

import kotlin.jvm.functions.Function1;

/** Passes a value to one of the dialog's handlers, chosen by {@code selector}. */
public final class Template5DialogHandler implements Function1 {
  public final int selector;

  public final Template5AddressDialog dialog;

  public Template5DialogHandler(Template5AddressDialog dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object value) {
    // Only 0 treats value as a MainConfig. Every other selector, negatives included, passes it to
    // bindFormItem as a BindingViewHolder, so a mismatched value throws ClassCastException.
    switch (selector) {
      case 0:
      return Template5AddressDialog.onMainConfig(dialog, (MainConfig) value);
      default:
      return Template5AddressDialog.bindFormItem(dialog, (BindingAdapter.BindingViewHolder) value);
    }
  }
}
