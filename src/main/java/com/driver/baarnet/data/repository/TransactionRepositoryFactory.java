/*
 * Produces TransactionRepository objects from a TransactionApiService provider. get() resolves the
 * provider and passes the service to newInstance, which invokes the constructor, and create()
 * wraps a provider in a new factory.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.TransactionApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
  public final Provider<TransactionApiService> transactionApiServiceProvider;

  public TransactionRepositoryFactory(
      Provider<TransactionApiService> transactionApiServiceProvider) {this.transactionApiServiceProvider = transactionApiServiceProvider;}

  @Override
  public TransactionRepository get() {
    // Each call gives a fresh repository. The field is final and set once in the constructor, so
    // every call uses the same provider.
    return newInstance(transactionApiServiceProvider.get());
  }

  public static TransactionRepositoryFactory create(
      Provider<TransactionApiService> transactionApiServiceProvider) {
    return new TransactionRepositoryFactory(transactionApiServiceProvider);
  }

  public static TransactionRepository newInstance(
      TransactionApiService transactionApiService) {
    return new TransactionRepository(transactionApiService);
  }
}
