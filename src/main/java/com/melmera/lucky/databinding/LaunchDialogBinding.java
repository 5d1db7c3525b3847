/*
 * Binds the launch_dialog layout to typed fields. inflate builds the view tree and hands it to
 * bind, which finds both image views by id and fails fast with the name of the first one that is
 * missing. The root must be a LinearLayout, because bind casts it without checking.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class LaunchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIMG;

  private LaunchDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIMG) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIMG = ivIMG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.launch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable holds the id currently being looked up, so breaking out of this block leaves
    // the exact id of the missing view for the error message.
    missingId: {
      id = AppResources.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ivIMG;
      ImageView ivIMG = ViewBindings.findChildViewById(rootView, id);
      if (ivIMG == null) {
        break missingId;
      }

      return new LaunchDialogBinding((LinearLayout) rootView, ivClose, ivIMG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
