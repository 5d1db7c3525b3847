/*
 * Binds the main_activity layout: a LinearLayout root that also serves as clMainContent, plus a
 * FragmentContainerView and a RecyclerView. bind resolves the two child ids and throws with the
 * name of the first absent one. inflate only creates the root and delegates to bind.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmera.lucky.AppResources;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, taken by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout clMainContent;

  @NonNull
  public final FragmentContainerView containerFra;

  @NonNull
  public final RecyclerView rvTab;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMainContent,
      @NonNull FragmentContainerView containerFra, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.containerFra = containerFra;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any id is assigned, so a root of the wrong type throws
      // ClassCastException here and never reaches the missing-id message.
      LinearLayout clMainContent = (LinearLayout) rootView;

      id = AppResources.id.containerFra;
      FragmentContainerView containerFra = ViewBindings.findChildViewById(rootView, id);
      if (containerFra == null) {
        break missingId;
      }

      // Looked up after containerFra, so if both are absent, only containerFra is named.
      id = AppResources.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      return new MainActivityBinding((LinearLayout) rootView, clMainContent, containerFra, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
