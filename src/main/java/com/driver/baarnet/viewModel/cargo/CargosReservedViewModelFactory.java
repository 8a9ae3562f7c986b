package com.driver.baarnet.viewModel.cargo;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;

import mk.h_2;
import mk.r_2;
import mk.s_2;

@mk.e_2
@r_2
@s_2
public final class CargosReservedViewModelFactory implements h_2<CargosReservedViewModel> {
  /**
   * Holds the order repository provider; get() reads it as the first constructor argument.
   */
  public final c_2<OrderRepository> repositoryProvider;

  public final c_2<DataStoreRepository> dataStoreProvider;

  public CargosReservedViewModelFactory(c_2<OrderRepository> repositoryProvider,
      c_2<DataStoreRepository> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CargosReservedViewModel get() {
    // Every call reads both providers and builds a new CargosReservedViewModel; nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static CargosReservedViewModelFactory create(
      c_2<OrderRepository> repositoryProvider,
      c_2<DataStoreRepository> dataStoreProvider) {
    return new CargosReservedViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static CargosReservedViewModel newInstance(OrderRepository repository,
      DataStoreRepository dataStoreRepository) {
    // Argument order must match the CargosReservedViewModel constructor: repository first, then
    // data store.
    return new CargosReservedViewModel(repository, dataStoreRepository);
  }
}
