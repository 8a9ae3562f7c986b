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
public final class CargoBoardViewModelFactory implements h_2<CargoBoardViewModel> {
  /**
   * Holds the order repository provider; get() reads it as the first constructor argument.
   */
  public final c_2<OrderRepository> repositoryProvider;

  public final c_2<DataStoreRepository> dataStoreProvider;

  public CargoBoardViewModelFactory(c_2<OrderRepository> repositoryProvider,
      c_2<DataStoreRepository> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CargoBoardViewModel get() {
    // Every call reads both providers and builds a new CargoBoardViewModel; nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static CargoBoardViewModelFactory create(c_2<OrderRepository> repositoryProvider,
      c_2<DataStoreRepository> dataStoreProvider) {
    return new CargoBoardViewModelFactory(repositoryProvider, dataStoreProvider);
  }

  public static CargoBoardViewModel newInstance(OrderRepository repository,
      DataStoreRepository dataStore) {
    // Argument order must match the CargoBoardViewModel constructor: repository first, then data
    // store.
    return new CargoBoardViewModel(repository, dataStore);
  }
}
