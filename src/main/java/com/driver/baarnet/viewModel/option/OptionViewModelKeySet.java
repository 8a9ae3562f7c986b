package com.driver.baarnet.viewModel.option;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import mk.e_2;
import mk.p_2;
import mk.s_2;

@e_2
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class OptionViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static OptionViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // Reuses OptionViewModelKey's string, so only one copy needs editing.
    return p_2.f(OptionViewModelHiltModule.OptionViewModelKey.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final OptionViewModelKeySet INSTANCE = new OptionViewModelKeySet();

    public static OptionViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
