/*
 * Binds the template 5 address dialog layout, exposing its ConstraintLayout root a second time as
 * clRoot, beside a submit frame, a close image, a RecyclerView and a submit text. inflate builds
 * the tree and hands it to bind. bind checks the four child views in order and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template5AddressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root cast rather than from a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubmit;

  private Template5AddressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flSubmit, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flSubmit = flSubmit;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Template5AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens afterwards and
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static Template5AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.template_5_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template5AddressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, which lets a break report exactly the lookup that failed.
    missingId: {
      // Because this cast comes before any lookup, a root of another type throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new Template5AddressDialogBinding((ConstraintLayout) rootView, clRoot, flSubmit, ivClose,
          rvContent, tvSubmit);
    }
    // Converts the failing int id to its resource name for the message. This is reached only when
    // one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
