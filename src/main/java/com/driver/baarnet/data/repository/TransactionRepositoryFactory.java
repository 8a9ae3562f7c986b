package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.TransactionApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Each get() fetches a TransactionApiService and builds a new TransactionRepository. The factory
 * stores only the provider passed in.
 */
@e_2
@r_2
@s_2
public final class TransactionRepositoryFactory implements h_2<TransactionRepository> {
  public final c_2<TransactionApiService> transactionApiServiceProvider;

  public TransactionRepositoryFactory(
      c_2<TransactionApiService> transactionApiServiceProvider) {this.transactionApiServiceProvider = transactionApiServiceProvider;}

  @Override
  public TransactionRepository get() {
    return newInstance(transactionApiServiceProvider.get());
  }

  public static TransactionRepositoryFactory create(
      c_2<TransactionApiService> transactionApiServiceProvider) {
    return new TransactionRepositoryFactory(transactionApiServiceProvider);
  }

  /**
   * Builds directly from a service the caller already holds, bypassing the provider.
   */
  public static TransactionRepository newInstance(
      TransactionApiService transactionApiService) {
    return new TransactionRepository(transactionApiService);
  }
}
