/*
 * Builds MainViewModel instances for Dagger from a single data store repository provider. Each
 * get() call reads that provider and passes the value to newInstance, which calls the
 * MainViewModel constructor. create() wires the factory statically, and newInstance must change
 * together with the constructor.
 */
package com.driver.baarnet.viewModel.main;

import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModelFactory implements Factory<MainViewModel> {
  public final Provider<DataStoreRepository> dataStoreProvider;

  public MainViewModelFactory(Provider<DataStoreRepository> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider is read on every call. Whether each view model shares one repository depends on
    // the provider's scope.
    return newInstance(dataStoreProvider.get());
  }

  public static MainViewModelFactory create(Provider<DataStoreRepository> dataStoreProvider) {
    return new MainViewModelFactory(dataStoreProvider);
  }

  public static MainViewModel newInstance(DataStoreRepository dataStore) {
    return new MainViewModel(dataStore);
  }
}
