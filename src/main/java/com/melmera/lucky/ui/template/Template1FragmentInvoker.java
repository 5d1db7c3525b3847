package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the fragment's callbacks, chosen by {@code selector}. */
public final class Template1FragmentInvoker implements Function0 {
  public final int selector;

  public final Template1Fragment fragment;

  public Template1FragmentInvoker(Template1Fragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects toolbarBindingOf. Any other selector, negatives included, runs
    // showBookingDialog, and its result is returned.
    switch (selector) {
      case 0:
      return Template1Fragment.toolbarBindingOf(fragment);
      default:
      return Template1Fragment.showBookingDialog(fragment);
    }
  }
}
