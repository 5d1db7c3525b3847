/*
 * Wraps the inflated launch_service_dialog_fragment layout and keeps typed references to its
 * image, scroll container and text views, so callers need no findViewById calls. A caller either
 * inflates through one of the inflate overloads or passes an existing view to bind. Both paths end
 * in bind, which resolves every view id and is the only place an instance is built. The root must
 * be a ConstraintLayout, and each listed child must be present or bind throws.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class LaunchServiceDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbService;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NestedScrollView nslContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceLink;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been resolved and
   * checked.
   */
  private LaunchServiceDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbService, @NonNull ConstraintLayout clRoot,
      @NonNull NestedScrollView nslContent, @NonNull TextView tvClose, @NonNull TextView tvQuote,
      @NonNull TextView tvServiceContent, @NonNull TextView tvServiceLink, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbService = cbService;
    this.clRoot = clRoot;
    this.nslContent = nslContent;
    this.tvClose = tvClose;
    this.tvQuote = tvQuote;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceLink = tvServiceLink;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchServiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the root are not applied to any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchServiceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the bound view is the inflated layout
    // itself rather than the parent. The parent is still used to build layout parameters, and it
    // must be non-null whenever attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.launch_service_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchServiceDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource that
    // was not found, so the code after the block can name it. Lookups run in this order, so the
    // first absent view is the one reported.
    missingId: {
      id = AppResources.id.cbService;
      ImageView cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      // The root itself is the clRoot view, so it needs no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.nslContent;
      NestedScrollView nslContent = ViewBindings.findChildViewById(rootView, id);
      if (nslContent == null) {
        break missingId;
      }

      id = AppResources.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = AppResources.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = AppResources.id.tvServiceContent;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = AppResources.id.tvServiceLink;
      TextView tvServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLink == null) {
        break missingId;
      }

      id = AppResources.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LaunchServiceDialogFragmentBinding((ConstraintLayout) rootView, cbService, clRoot,
          nslContent, tvClose, tvQuote, tvServiceContent, tvServiceLink, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tvQuote is absent, the message ends with that view's qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
