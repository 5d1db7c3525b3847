/*
 * Forwards each dialog button click, with its dialog and which value, unchanged to
 * MyViewModel.onDialogClick; the listener keeps no state.
 */
package com.melmera.lucky.ui.my;

import android.content.DialogInterface;

public final class MyViewModelClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    MyViewModel.onDialogClick(dialog, which);
  }
}
