/*
 * Adapts three MsgActivity handlers to a Kotlin one-argument function. The selector is fixed at
 * construction, and each invoke call picks the handler from it.
 */
package com.melmera.lucky.ui.my;

import com.drake.brv.PageRefreshLayout;
import com.melmera.lucky.bean.MsgList;

import kotlin.jvm.functions.Function1;

/** Passes a value to one of the activity's handlers, chosen by {@code selector}. */
public final class MsgActivityInvoker implements Function1 {
  public final int selector;

  public final MsgActivity activity;

  public MsgActivityInvoker(MsgActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Selector 0 refreshes and 1 loads more, and both need a PageRefreshLayout. Any other value,
    // negatives included, needs a MsgList for onMsgList. A value of the wrong type throws
    // ClassCastException.
    switch (selector) {
      case 0:
      return MsgActivity.refreshMsgList(activity, (PageRefreshLayout) value);
      case 1:
      return MsgActivity.loadMoreMsgList(activity, (PageRefreshLayout) value);
      default:
      return MsgActivity.onMsgList(activity, (MsgList) value);
    }
  }
}
