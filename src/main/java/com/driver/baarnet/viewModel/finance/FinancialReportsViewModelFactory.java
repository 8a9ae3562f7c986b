/*
 * Builds FinancialReportsViewModel instances for Dagger. The factory keeps one provider for the
 * order repository and one for the data store repository. Each get() call pulls a value from both
 * and passes them to newInstance. create() is the static way to wire the factory. newInstance is
 * the only place here that calls the view model constructor, so a change to that constructor's
 * parameters must be matched in newInstance, get() and create().
 */
package com.driver.baarnet.viewModel.finance;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinancialReportsViewModelFactory implements Factory<FinancialReportsViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public FinancialReportsViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FinancialReportsViewModel get() {
    // Both providers are queried on every call, in constructor-parameter order. Whether repeated
    // calls see the same repository objects depends on how those providers are scoped, not on this
    // factory.
    return newInstance(orderRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static FinancialReportsViewModelFactory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new FinancialReportsViewModelFactory(orderRepositoryProvider, dataStoreProvider);
  }

  public static FinancialReportsViewModel newInstance(OrderRepository orderRepository,
      DataStoreRepository dataStore) {
    return new FinancialReportsViewModel(orderRepository, dataStore);
  }
}
