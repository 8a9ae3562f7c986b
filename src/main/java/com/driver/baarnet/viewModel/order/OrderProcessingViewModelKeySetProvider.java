/*
 * Supplies the OrderProcessingViewModel key string to Hilt's view model key set. get() delegates
 * to keySet(), which reads the literal from the key module and null-checks it, and create()
 * returns the single instance held by the nested holder class.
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
public final class OrderProcessingViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static OrderProcessingViewModelKeySetProvider create() {
    return OrderProcessingViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    // Cannot throw here, since provideViewModelKey returns a fixed non-null literal.
    return Preconditions.checkNotNullFromProvides(OrderProcessingViewModelModule.OrderProcessingViewModelKeyModule.provideViewModelKey());
  }

  public static final class OrderProcessingViewModelKeySetHolder {
    public static final OrderProcessingViewModelKeySetProvider INSTANCE = new OrderProcessingViewModelKeySetProvider();

    public static OrderProcessingViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
