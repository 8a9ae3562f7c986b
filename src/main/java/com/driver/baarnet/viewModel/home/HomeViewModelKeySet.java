package com.driver.baarnet.viewModel.home;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import mk.e_2;
import mk.p_2;
import mk.s_2;

@e_2
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class HomeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static HomeViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // Delegates to the module's provider, so the key string is defined once.
    return p_2.f(HomeViewModelHiltModule.HomeViewModelKey.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final HomeViewModelKeySet INSTANCE = new HomeViewModelKeySet();

    public static HomeViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
