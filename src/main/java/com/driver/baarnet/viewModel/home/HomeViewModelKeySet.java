/*
 * Exposes the string from HomeViewModelKey.viewModelKey() as a Factory<String> qualified with
 * HiltViewModelMap.KeySet, so the name joins the view model key set.
 */
package com.driver.baarnet.viewModel.home;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HomeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static HomeViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws if the provides method returns null, keeping nulls out of
    // the set.
    return Preconditions.checkNotNullFromProvides(HomeViewModelHiltModule.HomeViewModelKey.viewModelKey());
  }

  /**
   * One shared stateless instance, and create() always returns it.
   */
  public static final class InstanceHolder {
    public static final HomeViewModelKeySet INSTANCE = new HomeViewModelKeySet();

    public static HomeViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
