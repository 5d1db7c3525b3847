/*
 * Binds the my_feedback_activity layout, giving typed access to its text input field and the
 * submit text view. inflate creates the tree and defers to bind, which resolves etInput and then
 * tvSubmit and throws naming the first id it cannot find.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class MyFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSubmit;

  private MyFeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params without adding the
    // view. It also makes inflate return the layout root instead of the parent.
    View root = inflater.inflate(AppResources.layout.my_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MyFeedbackActivityBinding((LinearLayout) rootView, etInput, tvSubmit);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a package, type and entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
