package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the fragment's callbacks, chosen by {@code selector}. */
public final class Template2FragmentInvoker implements Function0 {
  public final int selector;

  public final Template2Fragment fragment;

  public Template2FragmentInvoker(Template2Fragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects onSubmitClick. Any other selector, negatives included, runs toolbarBindingOf,
    // and its result is returned.
    switch (selector) {
      case 0:
      return Template2Fragment.onSubmitClick(fragment);
      default:
      return Template2Fragment.toolbarBindingOf(fragment);
    }
  }
}
