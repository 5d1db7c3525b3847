/*
 * Holds typed references to the views of the template 5 address activity layout, so callers do not
 * need to repeat id lookups. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an existing view tree straight to bind. bind looks up eleven child views by id
 * in a fixed order. It fails fast with a NullPointerException naming the first id it cannot find,
 * so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template5AddressActivityBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. It must be a ConstraintLayout, or
   * the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivIMG1;

  @NonNull
  public final ImageView ivIMG2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvLL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private Template5AddressActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivAddress, @NonNull ImageView ivIMG1,
      @NonNull ImageView ivIMG2, @NonNull TextView tvAddress, @NonNull TextView tvCallMe,
      @NonNull TextView tvLL, @NonNull TextView tvName, @NonNull TextView tvService,
      @NonNull TextView tvSubmit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivAddress = ivAddress;
    this.ivIMG1 = ivIMG1;
    this.ivIMG2 = ivIMG2;
    this.tvAddress = tvAddress;
    this.tvCallMe = tvCallMe;
    this.tvLL = tvLL;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent layout parameters
   * and stays detached.
   */
  @NonNull
  public static Template5AddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then attaches by hand. Passing attachToParent true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static Template5AddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.template_5_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static Template5AddressActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a lookup returns null the break
    // leaves id holding exactly that missing id for the message below. Getting through every check
    // returns instead and never reaches the throw.
    missingId: {
      id = AppResources.id.flSubmit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = AppResources.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = AppResources.id.ivIMG1;
      ImageView ivIMG1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIMG1 == null) {
        break missingId;
      }

      id = AppResources.id.ivIMG2;
      ImageView ivIMG2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIMG2 == null) {
        break missingId;
      }

      id = AppResources.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.id.tvCallMe;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = AppResources.id.tvLL;
      TextView tvLL = ViewBindings.findChildViewById(rootView, id);
      if (tvLL == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = AppResources.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout. By
      // this point all eleven children have already been found.
      return new Template5AddressActivityBinding((ConstraintLayout) rootView, flSubmit, ivAddress,
          ivIMG1, ivIMG2, tvAddress, tvCallMe, tvLL, tvName, tvService, tvSubmit, tvType);
    }
    // Reached only through a break. The int id is turned into its full resource name in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
