/*
 * Produces a value on demand by calling one of twenty-five static factory methods, chosen by an
 * integer fixed at construction. invoke takes no arguments and returns the factory's result
 * unchanged, so one instance per selector is enough to wrap any of these factories as a Kotlin
 * Function0.
 */
package com.melmera.lucky;

import com.melmera.lucky.net.RetrofitClient;
import com.melmera.lucky.ui.main.MainViewModel;
import com.melmera.lucky.ui.my.MyFragment;
import com.melmera.lucky.ui.my.MyViewModel;

import kotlin.jvm.functions.Function0;

/**
 * No-argument supplier that forwards to the factory picked by {@code selector}.
 */
public final class DispatchSupplier implements Function0 {
  /**
   * Values 0 to 23 map to distinct factories. The same instance always calls the same factory, and
   * whether each call yields a new object depends on that factory.
   */
  public final int selector;

  public DispatchSupplier(int selector) {
    this.selector = selector;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0: return App.createApplication();
      case 1: return RetrofitClient.getServiceApi();
      case 2: return RetrofitClient.getMockApi();
      case 3: return MainViewModel.createHomeRepository();
      case 4: return MainViewModel.createHomeConfig();
      case 5: return MainViewModel.createMainTabList();
      case 6: return MainViewModel.createTemplateConfig();
      case 7: return MainViewModel.createTemplateAddress();
      case 8: return MainViewModel.createHomeFragment();
      case 9: return MainViewModel.createTab17Fragment();
      case 10: return MainViewModel.createTab2Fragment();
      case 11: return MainViewModel.createTab3Fragment();
      case 12: return MainViewModel.createTab48Fragment();
      case 13: return MainViewModel.createTab5Fragment();
      case 14: return MainViewModel.createTab6Fragment();
      case 15: return MainViewModel.createTab7Fragment();
      case 16: return MainViewModel.createTab8Fragment();
      case 17: return MainViewModel.createMyFragment();
      case 18: return MainViewModel.createLogined();
      case 19: return MainViewModel.createNormalLogin();
      case 20: return MyFragment.onAvatarClick();
      case 21: return MyFragment.onNameClick();
      case 22: return MyFragment.clearLoginData();
      case 23: return MyViewModel.newMsgListLiveData();
      // Catch-all: 24 and every other unlisted selector, including negatives, ends up calling
      // MyViewModel.newAboutLiveData.
      default: return MyViewModel.newAboutLiveData();
    }
  }
}
