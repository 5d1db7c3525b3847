/*
 * Wraps the template_3_fragment layout: a LinearLayout root and seven descendants, six of them
 * text views plus a frame and a banner image. The inflate overloads both build the tree and call
 * bind, which looks up the seven ids in a fixed order and stores the views in final public fields.
 * The constructor is private, so no instance can exist with a view left unset.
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
 * Fields hold plain references into one inflated tree; a fresh inflate gives a new binding with
 * new views.
 */
public final class Template3FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvQA;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public static Template3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from no container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Template3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in all cases; the addView call below attaches instead, which
    // fails with a null parent and attachToParent true.
    View root = inflater.inflate(AppResources.layout.template_3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type narrows the interface's View so callers skip a cast.
    return rootView;
  }

  private Template3FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivBanner, @NonNull TextView tvQA,
      @NonNull TextView tvRemark, @NonNull TextView tvServiceContent,
      @NonNull TextView tvServiceTime, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivBanner = ivBanner;
    this.tvQA = tvQA;
    this.tvRemark = tvRemark;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTime = tvServiceTime;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static Template3FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Seven checks in turn; the first null stops the block, so with tvRemark and tvServiceTime
      // both absent only tvRemark is named.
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

      id = AppResources.id.tvQA;
      TextView tvQA = ViewBindings.findChildViewById(rootView, id);
      if (tvQA == null) {
        break missingId;
      }

      id = AppResources.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = AppResources.id.tvServiceContent;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = AppResources.id.tvServiceTime;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = AppResources.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the layout root must be a LinearLayout for
      // the cast to work.
      return new Template3FragmentBinding((LinearLayout) rootView, flSubmit, ivBanner, tvQA,
          tvRemark, tvServiceContent, tvServiceTime, tvSubmit);
    }
    // getResourceName yields the full package:id/entry name, for example ending in
    // id/tvServiceContent, which goes after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
