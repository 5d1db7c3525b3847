package com.melmera.lucky.ui.home;

import kotlin.jvm.functions.Function0;

/** Runs one of the fragment's callbacks, chosen by {@code selector}. */
public final class HomeFragmentInvoker implements Function0 {
  public final int selector;

  public final HomeFragment fragment;

  public HomeFragmentInvoker(HomeFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Selectors 0 to 2 pick their own callback. 3 and any other value, negatives included, fall
    // through to onMiddleButton3Click.
    switch (selector) {
      case 0:
      return HomeFragment.onTopButtonClick(fragment);
      case 1:
      return HomeFragment.onMiddleButton1Click(fragment);
      case 2:
      return HomeFragment.onMiddleButton2Click(fragment);
      default:
      return HomeFragment.onMiddleButton3Click(fragment);
    }
  }
}
