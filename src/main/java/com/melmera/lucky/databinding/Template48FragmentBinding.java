/*
 * Wraps the template_4_8_fragment layout, the largest of these bindings: a LinearLayout root with
 * four EditTexts, six TextViews, a FrameLayout and an ImageView. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up the twelve ids one after another and stops at the
 * first one that is absent, so a binding either holds every view or is never created. Each field
 * is public and final and is set once in the private constructor.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template48FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each etX field and its tvX namesake are separate views, each found by its own id, and neither
   * is tied to the other here.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final EditText etLike;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static Template48FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template48FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching happens
    // by addView below, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(AppResources.layout.template_4_8_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View the interface asks for.
    return rootView;
  }

  /**
   * Parameters come in the same order that bind looks the views up, EditTexts first and tvTitle
   * last, which keeps the call in bind aligned with this list.
   */
  private Template48FragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etDate, @NonNull EditText etDuration, @NonNull EditText etLike,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivBanner, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvLike,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDate = etDate;
    this.etDuration = etDuration;
    this.etLike = etLike;
    this.flSubmit = flSubmit;
    this.ivBanner = ivBanner;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvLike = tvLike;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Template48FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order: the four EditTexts, then flSubmit, ivBanner and the six
      // TextViews. If etLike and tvDate are both missing, etLike comes first and is the one
      // reported.
      id = AppResources.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = AppResources.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = AppResources.id.etDuration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = AppResources.id.etLike;
      EditText etLike = ViewBindings.findChildViewById(rootView, id);
      if (etLike == null) {
        break missingId;
      }

      id = AppResources.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = AppResources.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = AppResources.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups are non-null; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new Template48FragmentBinding((LinearLayout) rootView, etAddress, etDate, etDuration,
          etLike, flSubmit, ivBanner, tvAddress, tvDate, tvDuration, tvLike, tvSubmit, tvTitle);
    }
    // id holds whichever lookup failed last, so the message names exactly that view, for example
    // ending in id/etDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
