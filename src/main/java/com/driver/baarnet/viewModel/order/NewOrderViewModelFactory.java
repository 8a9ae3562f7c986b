/*
 * Builds NewOrderViewModel instances for Dagger from a DataStoreRepository provider and an
 * OrderRepository provider. get() reads both providers on every call and hands the results to
 * newInstance, which invokes the constructor, so no instance is cached here.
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
public final class NewOrderViewModelFactory implements Factory<NewOrderViewModel> {
  public final Provider<DataStoreRepository> dataStoreProvider;

  public final Provider<OrderRepository> repositoryProvider;

  public NewOrderViewModelFactory(Provider<DataStoreRepository> dataStoreProvider,
      Provider<OrderRepository> repositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewOrderViewModel get() {
    // Arguments are resolved data store first, then repository, in the order the constructor
    // declares them.
    return newInstance(dataStoreProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is fetched until get() runs.
   */
  public static NewOrderViewModelFactory create(Provider<DataStoreRepository> dataStoreProvider,
      Provider<OrderRepository> repositoryProvider) {
    return new NewOrderViewModelFactory(dataStoreProvider, repositoryProvider);
  }

  public static NewOrderViewModel newInstance(DataStoreRepository dataStore,
      OrderRepository repository) {
    return new NewOrderViewModel(dataStore, repository);
  }
}
