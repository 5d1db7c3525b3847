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
    // Selector 0 maps to toolbarBindingOf, 1 and 3 to openServiceAgreement, 2 to openPrivacyPolicy.
    // 4 and every other value, including negatives, run openPrivacyPolicy.
    switch (selector) {
      case 0:
      return AboutActivity.toolbarBindingOf(activity);
      case 1:
      return AboutActivity.openServiceAgreement(activity);
      case 2:
      return AboutActivity.openPrivacyPolicy(activity);
      case 3:
      return AboutActivity.openServiceAgreement(activity);
      default:
      return AboutActivity.openPrivacyPolicy(activity);
    }
  }
}
