/*
 * Binds the layout_toolbar layout, whose views are inflated straight into a caller's container
 * rather than under a root of their own, and exposes its containers, icons, labels and elevation
 * view as typed fields. inflate adds the layout to the given parent and then binds against that
 * parent, so getRoot returns the caller's container, not a view created here. bind can also be
 * used on any view that already holds these children. It looks up all fourteen ids and throws,
 * naming the first one that is absent.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the views were bound against.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBackToolbar;

  @NonNull
  public final ConstraintLayout clRightToolbar;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBackToolbar;

  /**
   * Held as a plain View, not an ImageView, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View ivDotToolbar;

  @NonNull
  public final ImageView ivFinishToolbar;

  @NonNull
  public final ImageView ivMsgToolbar;

  @NonNull
  public final ImageView ivRightToolbar;

  @NonNull
  public final TextView tvBackToolbar;

  @NonNull
  public final TextView tvLeftTitleToolbar;

  @NonNull
  public final TextView tvRightToolbar;

  @NonNull
  public final TextView tvSearchToolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final View vElevationToolbar;

  private LayoutToolbarBinding(@NonNull View rootView, @NonNull ConstraintLayout clBackToolbar,
      @NonNull ConstraintLayout clRightToolbar, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivBackToolbar, @NonNull View ivDotToolbar,
      @NonNull ImageView ivFinishToolbar, @NonNull ImageView ivMsgToolbar,
      @NonNull ImageView ivRightToolbar, @NonNull TextView tvBackToolbar,
      @NonNull TextView tvLeftTitleToolbar, @NonNull TextView tvRightToolbar,
      @NonNull TextView tvSearchToolbar, @NonNull TextView tvTitleToolbar,
      @NonNull View vElevationToolbar) {
    this.rootView = rootView;
    this.clBackToolbar = clBackToolbar;
    this.clRightToolbar = clRightToolbar;
    this.clToolbar = clToolbar;
    this.ivBackToolbar = ivBackToolbar;
    this.ivDotToolbar = ivDotToolbar;
    this.ivFinishToolbar = ivFinishToolbar;
    this.ivMsgToolbar = ivMsgToolbar;
    this.ivRightToolbar = ivRightToolbar;
    this.tvBackToolbar = tvBackToolbar;
    this.tvLeftTitleToolbar = tvLeftTitleToolbar;
    this.tvRightToolbar = tvRightToolbar;
    this.tvSearchToolbar = tvSearchToolbar;
    this.tvTitleToolbar = tvTitleToolbar;
    this.vElevationToolbar = vElevationToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no one-argument overload and no attach flag: a container
   * is required because the layout is always added to it.
   */
  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because a null parent could not receive the inflated views; the
    // annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent and returns parent, so its return
    // value is ignored. bind then searches the parent, which now holds the toolbar views alongside
    // any children it already had.
    inflater.inflate(AppResources.layout.layout_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block pattern: a null lookup leaves id on the absent resource and jumps past
    // the return.
    missingId: {
      id = AppResources.id.clBackToolbar;
      ConstraintLayout clBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.clRightToolbar;
      ConstraintLayout clRightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clRightToolbar == null) {
        break missingId;
      }

      id = AppResources.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivBackToolbar;
      ImageView ivBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivDotToolbar;
      View ivDotToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivDotToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivFinishToolbar;
      ImageView ivFinishToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivMsgToolbar;
      ImageView ivMsgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgToolbar == null) {
        break missingId;
      }

      id = AppResources.id.ivRightToolbar;
      ImageView ivRightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvBackToolbar;
      TextView tvBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvLeftTitleToolbar;
      TextView tvLeftTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitleToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvRightToolbar;
      TextView tvRightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvRightToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvSearchToolbar;
      TextView tvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = AppResources.id.vElevationToolbar;
      View vElevationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vElevationToolbar == null) {
        break missingId;
      }

      // rootView is stored as given, so when called from inflate, the binding's root is the
      // caller's container.
      return new LayoutToolbarBinding(rootView, clBackToolbar, clRightToolbar, clToolbar,
          ivBackToolbar, ivDotToolbar, ivFinishToolbar, ivMsgToolbar, ivRightToolbar,
          tvBackToolbar, tvLeftTitleToolbar, tvRightToolbar, tvSearchToolbar, tvTitleToolbar,
          vElevationToolbar);
    }
    // Reports the first absent id in lookup order. With clToolbar absent, for example, the message
    // names clToolbar even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
