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
    // Selectors 0 to 3 map to toolbarBindingOf, showAddressDialogFromName,
    // showAddressDialogFromAddress and showAddressDialogFromIcon. 4 and any other value, negatives
    // included, run submitAddressForm.
    switch (selector) {
      case 0:
      return Template5AddressActivity.toolbarBindingOf(activity);
      case 1:
      return Template5AddressActivity.showAddressDialogFromName(activity);
      case 2:
      return Template5AddressActivity.showAddressDialogFromAddress(activity);
      case 3:
      return Template5AddressActivity.showAddressDialogFromIcon(activity);
      default:
      return Template5AddressActivity.submitAddressForm(activity);
    }
  }
}
