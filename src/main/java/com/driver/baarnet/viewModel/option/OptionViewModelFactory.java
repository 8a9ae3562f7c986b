/*
 * Builds OptionViewModel instances for Dagger. The factory keeps one provider for the option
 * repository and one for the data store repository. Each get() call reads both and passes them to
 * newInstance, which calls the OptionViewModel constructor. create() is the static wiring entry.
 * Constructor signature changes must be mirrored in the fields, constructor, create() and
 * newInstance.
 */
package com.driver.baarnet.viewModel.option;

import com.driver.baarnet.data.repository.OptionRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionViewModelFactory implements Factory<OptionViewModel> {
  public final Provider<OptionRepository> optionRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public OptionViewModelFactory(Provider<OptionRepository> optionRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.optionRepositoryProvider = optionRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OptionViewModel get() {
    // Providers are read on every call, in the constructor's parameter order. Sharing of
    // repository objects across view models follows the providers' scoping.
    return newInstance(optionRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static OptionViewModelFactory create(Provider<OptionRepository> optionRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new OptionViewModelFactory(optionRepositoryProvider, dataStoreProvider);
  }

  public static OptionViewModel newInstance(OptionRepository optionRepository,
      DataStoreRepository dataStore) {
    return new OptionViewModel(optionRepository, dataStore);
  }
}
