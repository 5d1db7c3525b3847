/*
 * Wraps the template_2_item layout: a ConstraintLayout root holding four RadioButtons, a
 * RadioGroup, an EditText and a TextView. Inflating goes through bind, which finds all seven views
 * by id, so a binding exists only when every one of them is present. A missing view aborts bind
 * with an exception naming its resource.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cb1;

  @NonNull
  public final RadioButton cb2;

  @NonNull
  public final RadioButton cb3;

  @NonNull
  public final RadioButton cb4;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static Template2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set layout params from the parent
    // while attaching stays under this method's control; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.template_2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private Template2ItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton cb1,
      @NonNull RadioButton cb2, @NonNull RadioButton cb3, @NonNull RadioButton cb4,
      @NonNull EditText etInput, @NonNull RadioGroup rg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.etInput = etInput;
    this.rg = rg;
    this.tvName = tvName;
  }

  @NonNull
  public static Template2ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The four buttons are checked first, then etInput, rg and tvName; with cb3 and rg both
      // absent the error names cb3.
      id = AppResources.id.cb1;
      RadioButton cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = AppResources.id.cb2;
      RadioButton cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = AppResources.id.cb3;
      RadioButton cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = AppResources.id.cb4;
      RadioButton cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = AppResources.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = AppResources.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null; the root must be a ConstraintLayout or
      // the cast throws.
      return new Template2ItemBinding((ConstraintLayout) rootView, cb1, cb2, cb3, cb4, etInput, rg,
          tvName);
    }
    // id still holds the lookup that failed, so its full resource name, like package:id/rg, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
