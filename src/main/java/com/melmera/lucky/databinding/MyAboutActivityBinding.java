/*
 * Wraps the my_about_activity layout, exposing its logo image and five text views as final fields
 * that are resolved once, at bind time. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and returns only when all six are found. The first absent view stops the lookup
 * with a NullPointerException naming it.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class MyAboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvYHXY;

  @NonNull
  public final TextView tvYSZC;

  private MyAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvEmail, @NonNull TextView tvLogout, @NonNull TextView tvVersion,
      @NonNull TextView tvYHXY, @NonNull TextView tvYSZC) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.tvYHXY = tvYHXY;
    this.tvYSZC = tvYSZC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so inflate returns the layout's own root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(AppResources.layout.my_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from ivLogo to tvYSZC. If, say, tvVersion is absent, id still
    // equals AppResources.id.tvVersion when the block is left, and that name is reported even if
    // later views are missing too.
    missingId: {
      id = AppResources.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = AppResources.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = AppResources.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = AppResources.id.tvYHXY;
      TextView tvYHXY = ViewBindings.findChildViewById(rootView, id);
      if (tvYHXY == null) {
        break missingId;
      }

      id = AppResources.id.tvYSZC;
      TextView tvYSZC = ViewBindings.findChildViewById(rootView, id);
      if (tvYSZC == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, since the
      // id checks above never look at the root itself.
      return new MyAboutActivityBinding((LinearLayout) rootView, ivLogo, tvEmail, tvLogout,
          tvVersion, tvYHXY, tvYSZC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
