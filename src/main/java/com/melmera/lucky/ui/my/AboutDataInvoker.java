package com.melmera.lucky.ui.my;

import com.melmera.lucky.bean.About;

import kotlin.jvm.functions.Function0;

/** Runs one of the activity's callbacks for the given data, chosen by {@code selector}. */
public final class AboutDataInvoker implements Function0 {
  public final int selector;

  public final AboutActivity activity;

  public final About about;

  public AboutDataInvoker(AboutActivity activity, About about, int selector) {
    this.selector = selector;
    this.activity = activity;
    this.about = about;
  }

  @Override
  public final Object invoke() {
    // Both callbacks get the About captured at construction, so every call sees the same object.
    // Only 0 selects openServiceAgreement.
    switch (selector) {
      case 0:
      return AboutActivity.openServiceAgreement(activity, about);
      default:
      return AboutActivity.openPrivacyPolicy(activity, about);
    }
  }
}
