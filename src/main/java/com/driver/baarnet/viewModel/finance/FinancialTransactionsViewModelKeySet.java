package com.driver.baarnet.viewModel.finance;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import mk.e_2;
import mk.p_2;
import mk.s_2;

@e_2
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class FinancialTransactionsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static FinancialTransactionsViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    return p_2.f(FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelKey.viewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * Stateless, so this one instance serves every create() call.
     */
    public static final FinancialTransactionsViewModelKeySet INSTANCE = new FinancialTransactionsViewModelKeySet();

    public static FinancialTransactionsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
