package com.melmera.lucky.ui.login;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Passes a view to one of the dialog's handlers, chosen by {@code selector}. */
public final class LoginDialogClickInvoker implements Function1 {
  public final int selector;

  public final LoginDialogFragment dialog;

  public LoginDialogClickInvoker(LoginDialogFragment dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final Object invoke(Object value) {
    // Only 0 selects onUserAgreementClick, and every other value selects onPrivacyPolicyClick.
    // value must be a View or the cast throws.
    switch (selector) {
      case 0:
      return LoginDialogFragment.onUserAgreementClick(dialog, (View) value);
      default:
      return LoginDialogFragment.onPrivacyPolicyClick(dialog, (View) value);
    }
  }
}
