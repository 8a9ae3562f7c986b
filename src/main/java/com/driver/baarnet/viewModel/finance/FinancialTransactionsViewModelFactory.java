/*
 * Builds FinancialTransactionsViewModel instances for Dagger. The factory keeps one provider for
 * the transaction repository and one for the data store repository. Each get() call pulls a value
 * from both and hands them to newInstance, which calls the view model constructor. create() is the
 * static wiring entry. If the constructor gains, loses or reorders parameters, the fields,
 * constructor, create() and newInstance here must change together.
 */
package com.driver.baarnet.viewModel.finance;

import com.driver.baarnet.data.repository.TransactionRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FinancialTransactionsViewModelFactory implements Factory<FinancialTransactionsViewModel> {
  public final Provider<TransactionRepository> transactionRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public FinancialTransactionsViewModelFactory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FinancialTransactionsViewModel get() {
    // Providers are read on each call, transaction repository first and then data store, matching
    // the constructor's parameter order. Instance sharing is decided by the providers' scoping.
    return newInstance(transactionRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static FinancialTransactionsViewModelFactory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new FinancialTransactionsViewModelFactory(transactionRepositoryProvider, dataStoreProvider);
  }

  public static FinancialTransactionsViewModel newInstance(
      TransactionRepository transactionRepository, DataStoreRepository dataStore) {
    return new FinancialTransactionsViewModel(transactionRepository, dataStore);
  }
}
