package com.melmera.lucky.ui.main;

import com.drake.brv.BindingAdapter;
import com.melmera.lucky.ui.my.MsgActivity;
import com.melmera.lucky.ui.template.Template5Fragment;

import kotlin.jvm.functions.Function2;

/** Passes a view holder and a number to the handler chosen by {@code selector}. */
public final class MainBindingInvoker implements Function2 {
  public final int selector;

  public final BindingAdapter adapter;

  public MainBindingInvoker(BindingAdapter adapter, int selector) {
    this.selector = selector;
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(Object holder, Object viewId) {
    // Only 0 and 1 choose MainActivity and MsgActivity, and any other value goes to
    // Template5Fragment. holder must be a BindingViewHolder and viewId an Integer, or the casts
    // throw.
    switch (selector) {
      case 0:
      return MainActivity.onTabClick(adapter, (BindingAdapter.BindingViewHolder) holder, (Integer) viewId);
      case 1:
      return MsgActivity.onItemClick(adapter, (BindingAdapter.BindingViewHolder) holder, (Integer) viewId);
      default:
      return Template5Fragment.onItemClick(adapter, (BindingAdapter.BindingViewHolder) holder, (Integer) viewId);
    }
  }
}
