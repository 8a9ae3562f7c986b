/*
 * Exposes the string from FinancialTransactionsViewModelKey.viewModelKey() as a Factory<String>
 * qualified with HiltViewModelMap.KeySet, so the name joins the set of known view model keys.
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
public final class FinancialTransactionsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static FinancialTransactionsViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws when the provides method returns null, so a missing key
    // fails here rather than being added to the set.
    return Preconditions.checkNotNullFromProvides(FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelKey.viewModelKey());
  }

  /**
   * Holds a single stateless instance, and create() always returns this same object.
   */
  public static final class InstanceHolder {
    public static final FinancialTransactionsViewModelKeySet INSTANCE = new FinancialTransactionsViewModelKeySet();

    public static FinancialTransactionsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
