/*
 * Binds the template 6 fragment layout, whose root is a NestedScrollView, to typed fields for a
 * phone EditText, a LinearLayout, three text views and an image. inflate inflates the layout and
 * calls bind. bind resolves the six children in order and throws a NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class Template6FragmentBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView here rather than a ConstraintLayout, so getRoot returns that
   * type, and bind's cast requires it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as an ImageView; bind fetches it under the tvTopBG id with that type.
   */
  @NonNull
  public final ImageView tvTopBG;

  private Template6FragmentBinding(@NonNull NestedScrollView rootView, @NonNull EditText etPhone,
      @NonNull LinearLayout llContent, @NonNull TextView tvDesc, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull ImageView tvTopBG) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvTopBG = tvTopBG;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Template6FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent supplies layout parameters only, then adds the root
   * itself. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static Template6FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.template_6_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Template6FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id naming the view that was not found.
    // For example, if etPhone exists but llContent does not, id holds the llContent id.
    missingId: {
      id = AppResources.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = AppResources.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = AppResources.id.tvTopBG;
      ImageView tvTopBG = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBG == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a NestedScrollView.
      return new Template6FragmentBinding((NestedScrollView) rootView, etPhone, llContent, tvDesc,
          tvSubmit, tvTitle, tvTopBG);
    }
    // Turns the recorded int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
