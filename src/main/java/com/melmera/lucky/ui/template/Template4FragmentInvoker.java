package com.melmera.lucky.ui.template;

import kotlin.jvm.functions.Function0;

/** Runs one of the fragment's callbacks, chosen by {@code selector}. */
public final class Template4FragmentInvoker implements Function0 {
  public final int selector;

  public final Template4Fragment fragment;

  public Template4FragmentInvoker(Template4Fragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects toolbarBindingOf. Any other selector, negatives included, runs onSubmitClick,
    // and its result is returned.
    switch (selector) {
      case 0:
      return Template4Fragment.toolbarBindingOf(fragment);
      default:
      return Template4Fragment.onSubmitClick(fragment);
    }
  }
}
