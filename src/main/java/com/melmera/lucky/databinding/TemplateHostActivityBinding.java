/*
 * Binds a layout whose root view is itself a FragmentContainerView, so getRoot and
 * fragmentContainer return the same view. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent themselves when asked, and then pass the view to bind. A root
 * of any other type makes bind throw ClassCastException.
 */
package com.melmera.lucky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melmera.lucky.AppResources;

public final class TemplateHostActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public static TemplateHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so the inflated root is returned rather than the parent.
    // If attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.template_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  private TemplateHostActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static TemplateHostActivityBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView" instead of failing later at the cast.
    if(rootView == null) throw new NullPointerException("rootView");
    // The root view is also the fragment container.
    FragmentContainerView view = (FragmentContainerView) rootView;
    // Both fields hold the same object, so changing one view changes what the other returns.
    return new TemplateHostActivityBinding((FragmentContainerView) view, (FragmentContainerView) view);
  }
}
