package com.melmera.lucky.ui.login;

import kotlin.jvm.functions.Function0;

/** Runs one of the dialog's callbacks, chosen by {@code selector}. */
public final class LoginDialogFragmentInvoker implements Function0 {
  public final int selector;

  public final LoginDialogFragment fragment;

  public LoginDialogFragmentInvoker(LoginDialogFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 5 map in order to onCloseClick through onCountdownFinish. Every other value,
    // including 6 and negatives, runs onLoginSuccess.
    switch (selector) {
      case 0:
      return LoginDialogFragment.onCloseClick(fragment);
      case 1:
      return LoginDialogFragment.onSendCodeClick(fragment);
      case 2:
      return LoginDialogFragment.onLoginClick(fragment);
      case 3:
      return LoginDialogFragment.onCodeSent(fragment);
      case 4:
      return LoginDialogFragment.onCountdownStart(fragment);
      case 5:
      return LoginDialogFragment.onCountdownFinish(fragment);
      default:
      return LoginDialogFragment.onLoginSuccess(fragment);
    }
  }
}
