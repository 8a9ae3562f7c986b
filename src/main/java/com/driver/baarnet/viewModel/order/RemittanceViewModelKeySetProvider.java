/*
 * Supplies the RemittanceViewModel key to Hilt's view model key set. keySet() reads the literal
 * from the key module and null-checks it, get() delegates to it, and create() returns the one
 * instance kept in the nested holder.
 */
package com.driver.baarnet.viewModel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RemittanceViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static RemittanceViewModelKeySetProvider create() {
    return RemittanceViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(RemittanceViewModelModule.RemittanceViewModelKeyModule.provideViewModelKey());
  }

  public static final class RemittanceViewModelKeySetHolder {
    /**
     * Initialized once, when the holder class is first accessed.
     */
    public static final RemittanceViewModelKeySetProvider INSTANCE = new RemittanceViewModelKeySetProvider();

    public static RemittanceViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
