package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the dialog's callbacks, chosen by {@code selector}. */
public final class Template5DialogInvoker implements Function0 {
  public final int selector;

  public final Template5AddressDialog dialog;

  public Template5DialogInvoker(Template5AddressDialog dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects onSubmitClick. Any other selector, negatives included, runs onCloseClick, and
    // its result is returned.
    switch (selector) {
      case 0:
      return Template5AddressDialog.onSubmitClick(dialog);
      default:
      return Template5AddressDialog.onCloseClick(dialog);
    }
  }
}
