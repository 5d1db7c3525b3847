/*
 * Wraps the submit_success_activity layout so callers get its root and its one named child without
 * looking either up by id. Both inflate overloads build the view tree and pass its root to bind,
 * which finds tvSubmit and stores it beside the root. The constructor is private, so bind is the
 * only way to get an instance, and any instance holds both views.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class SubmitSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public static SubmitSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching
    // happens by addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.submit_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type lets callers use the root as a ConstraintLayout without casting.
    return rootView;
  }

  private SubmitSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static SubmitSuccessActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SubmitSuccessActivityBinding((ConstraintLayout) rootView, tvSubmit);
    }
    // getResourceName turns the int id into a full name of the form package:id/tvSubmit, which
    // makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
