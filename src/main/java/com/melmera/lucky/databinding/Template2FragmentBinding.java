/*
 * Wraps the template_2_fragment layout, whose root is a NestedScrollView, and gives direct
 * references to six of its descendants, including a RecyclerView. Either inflate overload builds
 * the tree and defers to bind, which looks up each id in turn and throws at the first one it can't
 * find. The binding only holds references; it does not configure the RecyclerView or any other
 * view.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template2FragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static Template2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(AppResources.layout.template_2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Gives back the NestedScrollView root typed as such, so callers can scroll it without a cast.
    return rootView;
  }

  private Template2FragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivBanner, @NonNull RecyclerView rvContent,
      @NonNull TextView tvContent, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivBanner = ivBanner;
    this.rvContent = rvContent;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static Template2FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Checks go flSubmit, ivBanner, rvContent, tvContent, tvSubmit, tvTitle; if several are
      // missing, the earliest in this order is the one reported.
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

      id = AppResources.id.rvContent;
      // The RecyclerView is found like any other child; setting its adapter and layout manager is
      // left to the caller.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Needs the layout root to be a NestedScrollView, otherwise the cast throws
      // ClassCastException.
      return new Template2FragmentBinding((NestedScrollView) rootView, flSubmit, ivBanner,
          rvContent, tvContent, tvSubmit, tvTitle);
    }
    // Builds a message such as "Missing required view with ID: package:id/rvContent" from the last
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
