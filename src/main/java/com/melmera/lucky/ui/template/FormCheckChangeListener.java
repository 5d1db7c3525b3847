package com.melmera.lucky.ui.template;

import android.widget.CompoundButton;

import com.melmera.lucky.bean.main.FormElement;

/** Forwards a checked change to the handler chosen by {@code selector}. */
public final class FormCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int selector;

  /**
   * Holds a FormElement for selectors 0 to 3. A mismatched pair throws
   * ClassCastException on the first change.
   */
  public final Object target;

  public FormCheckChangeListener(int selector, Object target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // Each case ends in break, so exactly one handler runs per change.
    switch (selector) {
      case 0:
      Template5AddressDialog.onFirstOptionChecked((FormElement) target, button, checked);
      break;
      case 1:
      Template5AddressDialog.onSecondOptionChecked((FormElement) target, button, checked);
      break;
      case 2:
      Template5AddressDialog.onThirdOptionChecked((FormElement) target, button, checked);
      break;
      case 3:
      Template5AddressDialog.onFourthOptionChecked((FormElement) target, button, checked);
      break;
      default:
    }
  }
}
