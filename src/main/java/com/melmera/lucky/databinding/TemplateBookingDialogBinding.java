/*
 * Binds the booking dialog layout, with its ConstraintLayout root exposed again as clRoot, to four
 * EditText inputs, their four label text views, a submit frame with its text, and a close image.
 * inflate inflates the layout and passes the root to bind. bind checks all eleven children in a
 * fixed order and throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null view.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class TemplateBookingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etPhone;

  /**
   * The field and the id it is looked up by are both ffSubmit, not the flSubmit used in the other
   * bindings, so code written against those bindings will not find it under the other name.
   */
  @NonNull
  public final FrameLayout ffSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  private TemplateBookingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etAddress, @NonNull EditText etContacts,
      @NonNull EditText etDate, @NonNull EditText etPhone, @NonNull FrameLayout ffSubmit,
      @NonNull ImageView ivClose, @NonNull TextView tvAddress, @NonNull TextView tvContacts,
      @NonNull TextView tvDate, @NonNull TextView tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etAddress = etAddress;
    this.etContacts = etContacts;
    this.etDate = etDate;
    this.etPhone = etPhone;
    this.ffSubmit = ffSubmit;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvContacts = tvContacts;
    this.tvDate = tvDate;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only shapes layout parameters, then calls addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static TemplateBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is what lets the explicit addView below do the attach, so the root is
    // never added twice.
    View root = inflater.inflate(AppResources.layout.template_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBookingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; a break carries it out of the block unchanged, so the
    // message reports exactly the first missing view.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = AppResources.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = AppResources.id.etContacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = AppResources.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = AppResources.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = AppResources.id.ffSubmit;
      FrameLayout ffSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ffSubmit == null) {
        break missingId;
      }

      id = AppResources.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = AppResources.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The arguments follow the constructor's
      // parameter order, which differs from the alphabetical order of the lookups only in putting
      // clRoot second.
      return new TemplateBookingDialogBinding((ConstraintLayout) rootView, clRoot, etAddress,
          etContacts, etDate, etPhone, ffSubmit, ivClose, tvAddress, tvContacts, tvDate, tvPhone,
          tvSubmit);
    }
    // The resource name, in package:type/entry form, tells which id the inflated layout does not
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
