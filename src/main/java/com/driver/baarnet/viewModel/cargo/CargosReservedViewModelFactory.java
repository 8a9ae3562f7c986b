/*
 * Builds CargosReservedViewModel instances from providers of an OrderRepository and a
 * DataStoreRepository. create() wraps the providers in a new factory. get() reads each provider
 * once and hands the results to newInstance(), which calls the constructor directly.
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
public final class CargosReservedViewModelFactory implements Factory<CargosReservedViewModel> {
  /**
   * Queried on every get(); whether the same repository is returned each time depends on its
   * binding.
   */
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public CargosReservedViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CargosReservedViewModel get() {
    // Order repository first, then data store, matching the constructor's parameter order. Each
    // call yields a new view model.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static CargosReservedViewModelFactory create(
      Provider<OrderRepository> repositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new CargosReservedViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static CargosReservedViewModel newInstance(OrderRepository repository,
      DataStoreRepository dataStoreRepository) {
    return new CargosReservedViewModel(repository, dataStoreRepository);
  }
}
