/*
 * Binds the home_fragment layout to typed fields. inflate loads the layout, optionally attaches
 * it, and hands the root to bind, which looks up eighteen views by id and fails fast if any is
 * missing. The lookups sit in a labeled block; each sets id before searching, and break missingId
 * jumps past the return to the exception, so the message names the first view not found. Every
 * field is final and set once in the private constructor, so a binding always refers to the views
 * of one inflated layout.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;
import com.melmera.lucky.bean.HomeConfig;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The item type is erased at runtime, so binding does not check that the banner's pages are
   * HomeConfig.ItemButton.
   */
  @NonNull
  public final BannerViewPager<HomeConfig.ItemButton> adBanner;

  @NonNull
  public final ConstraintLayout clMid1;

  @NonNull
  public final ConstraintLayout clMid2;

  @NonNull
  public final ConstraintLayout clMid3;

  @NonNull
  public final ImageView ivMid1Arrow;

  @NonNull
  public final ImageView ivMid2Arrow;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LinearLayout llTopBTN;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvMid1Desc;

  @NonNull
  public final TextView tvMid1Title;

  @NonNull
  public final TextView tvMid2Desc;

  @NonNull
  public final TextView tvMid2Title;

  @NonNull
  public final TextView tvMid3Desc;

  @NonNull
  public final TextView tvMid3Label;

  @NonNull
  public final TextView tvMid3Title;

  @NonNull
  public final TextView tvTopBTN;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private HomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager<HomeConfig.ItemButton> adBanner, @NonNull ConstraintLayout clMid1,
      @NonNull ConstraintLayout clMid2, @NonNull ConstraintLayout clMid3,
      @NonNull ImageView ivMid1Arrow, @NonNull ImageView ivMid2Arrow, @NonNull ImageView ivTopArrow,
      @NonNull ImageView ivTopIcon, @NonNull LinearLayout llTopBTN, @NonNull RecyclerView rvBottom,
      @NonNull TextView tvMid1Desc, @NonNull TextView tvMid1Title, @NonNull TextView tvMid2Desc,
      @NonNull TextView tvMid2Title, @NonNull TextView tvMid3Desc, @NonNull TextView tvMid3Label,
      @NonNull TextView tvMid3Title, @NonNull TextView tvTopBTN) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.clMid1 = clMid1;
    this.clMid2 = clMid2;
    this.clMid3 = clMid3;
    this.ivMid1Arrow = ivMid1Arrow;
    this.ivMid2Arrow = ivMid2Arrow;
    this.ivTopArrow = ivTopArrow;
    this.ivTopIcon = ivTopIcon;
    this.llTopBTN = llTopBTN;
    this.rvBottom = rvBottom;
    this.tvMid1Desc = tvMid1Desc;
    this.tvMid1Title = tvMid1Title;
    this.tvMid2Desc = tvMid2Desc;
    this.tvMid2Title = tvMid2Title;
    this.tvMid3Desc = tvMid3Desc;
    this.tvMid3Label = tvMid3Label;
    this.tvMid3Title = tvMid3Title;
    this.tvTopBTN = tvTopBTN;
  }

  /**
   * Narrows ViewBinding's getRoot to NestedScrollView, so callers get scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes are not turned into layout params until
   * something adds it to a container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false generates layout params from it without attaching; if attachment
    // is asked for, addView below does it.
    View root = inflater.inflate(AppResources.layout.home_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field names alphabetically, so if both clMid2 and tvTopBTN are missing
    // the exception names clMid2.
    missingId: {
      id = AppResources.id.adBanner;
      // The assignment casts to BannerViewPager, so a view of another class under this id throws
      // ClassCastException instead of breaking to the missing-id path.
      BannerViewPager<HomeConfig.ItemButton> adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = AppResources.id.clMid1;
      ConstraintLayout clMid1 = ViewBindings.findChildViewById(rootView, id);
      if (clMid1 == null) {
        break missingId;
      }

      id = AppResources.id.clMid2;
      ConstraintLayout clMid2 = ViewBindings.findChildViewById(rootView, id);
      if (clMid2 == null) {
        break missingId;
      }

      id = AppResources.id.clMid3;
      ConstraintLayout clMid3 = ViewBindings.findChildViewById(rootView, id);
      if (clMid3 == null) {
        break missingId;
      }

      id = AppResources.id.ivMid1Arrow;
      ImageView ivMid1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMid1Arrow == null) {
        break missingId;
      }

      id = AppResources.id.ivMid2Arrow;
      ImageView ivMid2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMid2Arrow == null) {
        break missingId;
      }

      id = AppResources.id.ivTopArrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = AppResources.id.ivTopIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = AppResources.id.llTopBTN;
      LinearLayout llTopBTN = ViewBindings.findChildViewById(rootView, id);
      if (llTopBTN == null) {
        break missingId;
      }

      id = AppResources.id.rvBottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = AppResources.id.tvMid1Desc;
      TextView tvMid1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMid1Desc == null) {
        break missingId;
      }

      id = AppResources.id.tvMid1Title;
      TextView tvMid1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMid1Title == null) {
        break missingId;
      }

      id = AppResources.id.tvMid2Desc;
      TextView tvMid2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMid2Desc == null) {
        break missingId;
      }

      id = AppResources.id.tvMid2Title;
      TextView tvMid2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMid2Title == null) {
        break missingId;
      }

      id = AppResources.id.tvMid3Desc;
      TextView tvMid3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvMid3Desc == null) {
        break missingId;
      }

      id = AppResources.id.tvMid3Label;
      TextView tvMid3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvMid3Label == null) {
        break missingId;
      }

      id = AppResources.id.tvMid3Title;
      TextView tvMid3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMid3Title == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups; passing it means every required view exists.
      id = AppResources.id.tvTopBTN;
      TextView tvTopBTN = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBTN == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a NestedScrollView.
      return new HomeFragmentBinding((NestedScrollView) rootView, adBanner, clMid1, clMid2, clMid3,
          ivMid1Arrow, ivMid2Arrow, ivTopArrow, ivTopIcon, llTopBTN, rvBottom, tvMid1Desc,
          tvMid1Title, tvMid2Desc, tvMid2Title, tvMid3Desc, tvMid3Label, tvMid3Title, tvTopBTN);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, e.g. Missing required view with ID: <package>:id/tvMid3Label
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
