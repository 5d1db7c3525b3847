/*
 * Binds the pure_banner_item layout: a banner ImageView and a plain View named vBottomBlackMask on
 * a ConstraintLayout root. bind looks them up in that order and throws with the resource name of
 * the first one missing. Both inflate overloads lead to bind.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class PureBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Typed as a plain View, so any view class in the layout that carries this id satisfies the
   * lookup.
   */
  @NonNull
  public final View vBottomBlackMask;

  private PureBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull View vBottomBlackMask) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.vBottomBlackMask = vBottomBlackMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PureBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PureBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.pure_banner_item, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PureBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = AppResources.id.vBottomBlackMask;
      View vBottomBlackMask = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlackMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so it is the one view here not
      // verified before use.
      return new PureBannerItemBinding((ConstraintLayout) rootView, ivBanner, vBottomBlackMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
