package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the fragment's callbacks, chosen by {@code selector}. */
public final class WebFragmentInvoker implements Function0 {
  public final int selector;

  public final WebFragment fragment;

  public WebFragmentInvoker(WebFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects toolbarBindingOf. Any other selector, negatives included, runs onBackClick and
    // returns its result.
    switch (selector) {
      case 0:
      return WebFragment.toolbarBindingOf(fragment);
      default:
      return WebFragment.onBackClick(fragment);
    }
  }
}
