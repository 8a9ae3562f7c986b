/*
 * Exposes the string from MainViewModelKey.viewModelKey() as a Factory<String> qualified with
 * HiltViewModelMap.KeySet, adding the name to the view model key set.
 */
package com.driver.baarnet.viewModel.main;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MainViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static MainViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String keySet() {
    // checkNotNullFromProvides throws when the provides method yields null, so a null key fails
    // here.
    return Preconditions.checkNotNullFromProvides(MainViewModelHiltModule.MainViewModelKey.viewModelKey());
  }

  /**
   * Holds a single stateless instance, and create() always hands back the same object.
   */
  public static final class InstanceHolder {
    public static final MainViewModelKeySet INSTANCE = new MainViewModelKeySet();

    public static MainViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
