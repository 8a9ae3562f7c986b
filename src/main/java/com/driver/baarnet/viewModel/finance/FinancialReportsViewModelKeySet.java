package com.driver.baarnet.viewModel.finance;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import mk.e_2;
import mk.p_2;
import mk.s_2;

@e_2
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FinancialReportsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static FinancialReportsViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // Reads the key from the module's provider method, so the string is defined once.
    return p_2.f(FinancialReportsViewModelHiltModule.FinancialReportsViewModelKey.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final FinancialReportsViewModelKeySet INSTANCE = new FinancialReportsViewModelKeySet();

    public static FinancialReportsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
