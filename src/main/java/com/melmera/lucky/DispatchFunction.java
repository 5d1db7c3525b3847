/*
 * Routes a one-argument callback to one of sixteen static handlers, chosen by an integer fixed at
 * construction. Selectors 0 to 14 each name one handler, and any other value falls through to
 * view-binding inflation. Each handler gets the stored target and then the call argument, each
 * cast to the type that handler expects, and its return value is passed back unchanged. The
 * selector and target must be paired correctly when the object is built, or the casts fail only
 * when invoke runs.
 */
package com.melmera.lucky;

import android.view.LayoutInflater;

import com.melmera.lucky.bean.About;
import com.melmera.lucky.bean.HomeConfig;
import com.melmera.lucky.bean.main.MainConfig;
import com.melmera.lucky.ui.home.HomeFragment;
import com.melmera.lucky.ui.main.LaunchDialog;
import com.melmera.lucky.ui.main.MainActivity;
import com.melmera.lucky.ui.my.AboutActivity;
import com.melmera.lucky.ui.my.MyFragment;
import com.melmera.lucky.ui.template.Template1Fragment;
import com.melmera.lucky.ui.template.Template2Fragment;
import com.melmera.lucky.ui.template.Template3Fragment;
import com.melmera.lucky.ui.template.Template4Fragment;
import com.melmera.lucky.ui.template.Template5Fragment;
import com.melmera.lucky.ui.template.Template6Fragment;
import com.melmera.lucky.ui.template.Template7Fragment;
import com.melmera.lucky.ui.template.Template8Fragment;
import com.melmera.lucky.ui.template.TemplateBookingDialog;
import com.melmera.lucky.util.ext.ViewBindingExtKt;

import java.util.List;

import org.koin.core.KoinApplication;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that forwards to the handler picked by {@code selector},
 * passing {@code target} as the receiver.
 */
public final class DispatchFunction implements Function1 {
  /**
   * Picks the branch in invoke and cannot change after construction. Values 0 to 14 each map to
   * one handler, and anything else, negative or above 14, reaches the default branch.
   */
  public final int selector;

  /**
   * The receiver handed to the chosen handler as its first argument. Its run-time type must match
   * that handler's cast: an App for selector 0, a LayoutInflater for the default branch.
   */
  public final Object target;

  public DispatchFunction(int selector, Object target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    // Both target and p1 are cast before the call, so a mismatched pair throws ClassCastException
    // here. A null p1 passes any of these casts and reaches the handler as null.
    switch (selector) {
      case 0: return App.configureKoin((App) target, (KoinApplication) p1);
      case 1: return HomeFragment.onHomeConfigChanged((HomeFragment) target, (HomeConfig) p1);
      case 2: return LaunchDialog.onHomeConfigChanged((LaunchDialog) target, (HomeConfig) p1);
      case 3: return MainActivity.renderTabs((MainActivity) target, (List) p1);
      case 4: return AboutActivity.showAboutInfo((AboutActivity) target, (About) p1);
      case 5: return MyFragment.onLoginStateChanged((MyFragment) target, (Boolean) p1);
      case 6: return Template1Fragment.bindTemplateConfig((Template1Fragment) target, (MainConfig) p1);
      case 7: return Template2Fragment.onTemplateConfigChanged((Template2Fragment) target, (MainConfig) p1);
      case 8: return Template3Fragment.applyTemplateConfig((Template3Fragment) target, (MainConfig) p1);
      case 9: return Template4Fragment.applyTemplateConfig((Template4Fragment) target, (MainConfig) p1);
      case 10: return Template5Fragment.onTemplateConfigChanged((Template5Fragment) target, (MainConfig) p1);
      case 11: return Template6Fragment.onConfigChanged((Template6Fragment) target, (MainConfig) p1);
      case 12: return Template7Fragment.onConfigChanged((Template7Fragment) target, (MainConfig) p1);
      case 13: return Template8Fragment.onConfigChanged((Template8Fragment) target, (MainConfig) p1);
      case 14: return TemplateBookingDialog.onConfigChanged((TemplateBookingDialog) target, (MainConfig) p1);
      // Catch-all: every selector not listed, including negative ones, treats target as a
      // LayoutInflater and p1 as a Class.
      default: return ViewBindingExtKt.inflateBinding((LayoutInflater) target, (Class) p1);
    }
  }
}
