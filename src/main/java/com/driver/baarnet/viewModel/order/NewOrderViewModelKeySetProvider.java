/*
 * Supplies the NewOrderViewModel key string to Hilt's view model key set. get() and keySet() both
 * return the literal from the key module after a null check, and create() hands out the single
 * instance held by the nested holder class.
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
public final class NewOrderViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static NewOrderViewModelKeySetProvider create() {
    return NewOrderViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(NewOrderViewModelModule.NewOrderViewModelKeyModule.provideViewModelKey());
  }

  public static final class NewOrderViewModelKeySetHolder {
    /**
     * The JVM initializes this holder class, and so this instance, on first access.
     */
    public static final NewOrderViewModelKeySetProvider INSTANCE = new NewOrderViewModelKeySetProvider();

    public static NewOrderViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
