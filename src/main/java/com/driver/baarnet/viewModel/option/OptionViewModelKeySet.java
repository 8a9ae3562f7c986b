/*
 * Exposes the string from OptionViewModelKey.viewModelKey() as a Factory<String> qualified with
 * HiltViewModelMap.KeySet, so the name joins the view model key set.
 */
package com.driver.baarnet.viewModel.option;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class OptionViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static OptionViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws if the provides method returns null, which keeps nulls out
    // of the set.
    return Preconditions.checkNotNullFromProvides(OptionViewModelHiltModule.OptionViewModelKey.viewModelKey());
  }

  /**
   * One stateless shared instance, and create() always returns it.
   */
  public static final class InstanceHolder {
    public static final OptionViewModelKeySet INSTANCE = new OptionViewModelKeySet();

    public static OptionViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
