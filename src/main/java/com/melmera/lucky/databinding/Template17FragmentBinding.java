/*
 * Wraps the template_1_7_fragment layout: inflate builds the tree and passes its root to bind,
 * which looks up six child views and keeps them with the LinearLayout root in final fields.
 * Lookups run in a fixed order and stop at the first view that is absent, throwing an exception
 * that names it. The constructor is private, so every instance comes from bind and holds all six
 * views.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

/**
 * The fields are final and set once in the constructor, so a binding always points at the same
 * view objects for its whole life.
 */
public final class Template17FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ffSubmit;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvQAContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public static Template17FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template17FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only lends layout params, and a
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(AppResources.layout.template_1_7_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout rather than the plain View the interface declares.
    return rootView;
  }

  private Template17FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ffSubmit, @NonNull ImageView ivBanner, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyTip, @NonNull TextView tvQAContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ffSubmit = ffSubmit;
    this.ivBanner = ivBanner;
    this.tvMoney = tvMoney;
    this.tvMoneyTip = tvMoneyTip;
    this.tvQAContent = tvQAContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static Template17FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports: if ivBanner and tvMoney are
      // both absent, ivBanner is checked first and is the one named.
      id = AppResources.id.ffSubmit;
      FrameLayout ffSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ffSubmit == null) {
        break missingId;
      }

      id = AppResources.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = AppResources.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = AppResources.id.tvMoneyTip;
      TextView tvMoneyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      id = AppResources.id.tvQAContent;
      TextView tvQAContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQAContent == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new Template17FragmentBinding((LinearLayout) rootView, ffSubmit, ivBanner, tvMoney,
          tvMoneyTip, tvQAContent, tvSubmit);
    }
    // The resource name has the form package:id/entry, for example ending in id/tvQAContent when
    // that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
