/*
 * Builds OrderProcessingViewModel instances for Dagger from an OrderRepository provider and a
 * DataStoreRepository provider. get() resolves both on every call and passes them to newInstance,
 * which calls the constructor, so each call returns a new view model.
 */
package com.driver.baarnet.viewModel.order;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderProcessingViewModelFactory implements Factory<OrderProcessingViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public OrderProcessingViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OrderProcessingViewModel get() {
    // Unlike the other factories here that take a data store, the repository comes first, matching
    // this constructor's parameter order.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static OrderProcessingViewModelFactory create(
      Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new OrderProcessingViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static OrderProcessingViewModel newInstance(OrderRepository repository,
      DataStoreRepository dataStore) {
    return new OrderProcessingViewModel(repository, dataStore);
  }
}
