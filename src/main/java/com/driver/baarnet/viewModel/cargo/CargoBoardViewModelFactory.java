/*
 * Builds CargoBoardViewModel instances from providers of an OrderRepository and a
 * DataStoreRepository. create() wraps the providers in a new factory. get() reads each provider
 * once and passes the results to newInstance(), which calls the constructor directly.
 */
package com.driver.baarnet.viewModel.cargo;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CargoBoardViewModelFactory implements Factory<CargoBoardViewModel> {
  /**
   * Queried on every get(); whether the same repository comes back each time depends on its
   * binding.
   */
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public CargoBoardViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CargoBoardViewModel get() {
    // Order repository first, then data store, matching the constructor. Each call yields a new
    // view model.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static CargoBoardViewModelFactory create(Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new CargoBoardViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static CargoBoardViewModel newInstance(OrderRepository repository,
      DataStoreRepository dataStore) {
    return new CargoBoardViewModel(repository, dataStore);
  }
}
