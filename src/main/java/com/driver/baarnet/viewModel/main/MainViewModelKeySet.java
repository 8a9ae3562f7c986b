package com.driver.baarnet.viewModel.main;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import mk.e_2;
import mk.p_2;
import mk.s_2;

@e_2
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class MainViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static MainViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // Takes the string from MainViewModelKey rather than repeating it.
    return p_2.f(MainViewModelHiltModule.MainViewModelKey.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final MainViewModelKeySet INSTANCE = new MainViewModelKeySet();

    public static MainViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
