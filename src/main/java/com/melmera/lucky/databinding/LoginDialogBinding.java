/*
 * Binds the login_dialog layout: a ConstraintLayout root with a checkbox, phone and code input
 * fields, a close icon and three text views. Either inflate overload produces the root view and
 * hands it to bind. bind resolves the children in a fixed order and throws, naming the first
 * absent one. The constructor is private, so every instance has all eight public references set.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Refers to the same object as rootView, exposed publicly alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSendMSG;

  @NonNull
  public final TextView tvService;

  private LoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivClose, @NonNull TextView tvLogin, @NonNull TextView tvSendMSG,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clRoot = clRoot;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvLogin = tvLogin;
    this.tvSendMSG = tvSendMSG;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML layout parameters of the root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflated root, not the parent, is
    // what gets bound. parent must be non-null when the flag is true.
    View root = inflater.inflate(AppResources.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on the failing resource. checkbox is checked first, so
    // it is reported ahead of any later absent view.
    missingId: {
      id = AppResources.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Not a lookup: the root itself is clRoot, and a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = AppResources.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = AppResources.id.tvSendMSG;
      TextView tvSendMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMSG == null) {
        break missingId;
      }

      id = AppResources.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      return new LoginDialogBinding((ConstraintLayout) rootView, checkbox, clRoot, etCode, etPhone,
          ivClose, tvLogin, tvSendMSG, tvService);
    }
    // For example, if etPhone is absent but etCode exists, id holds etPhone's resource and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
