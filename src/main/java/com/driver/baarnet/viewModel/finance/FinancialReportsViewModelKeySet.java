/*
 * Exposes the string from FinancialReportsViewModelKey.viewModelKey() as a Factory<String> under
 * the HiltViewModelMap.KeySet qualifier, so the string can join the set of view model keys.
 */
package com.driver.baarnet.viewModel.finance;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FinancialReportsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static FinancialReportsViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws if the provides method yields null, so a null key fails at
    // this point instead of entering the set.
    return Preconditions.checkNotNullFromProvides(FinancialReportsViewModelHiltModule.FinancialReportsViewModelKey.viewModelKey());
  }

  /**
   * Holds one stateless instance, and create() always returns that same object.
   */
  public static final class InstanceHolder {
    public static final FinancialReportsViewModelKeySet INSTANCE = new FinancialReportsViewModelKeySet();

    public static FinancialReportsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
