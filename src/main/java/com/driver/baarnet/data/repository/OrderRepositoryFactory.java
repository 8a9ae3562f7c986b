/*
 * Builds OrderRepository instances from two providers, one for OrderApiService and one for
 * DataStoreRepository. get() resolves both in that order and forwards them to newInstance, the
 * only caller of the OrderRepository constructor. create() returns a factory wrapping the
 * providers, and newInstance() can be used directly when both dependencies are already at hand.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.OrderApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  public final Provider<OrderApiService> orderApiServiceProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public OrderRepositoryFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    // The factory caches nothing, so every call returns a distinct OrderRepository.
    return newInstance(orderApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static OrderRepositoryFactory create(Provider<OrderApiService> orderApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new OrderRepositoryFactory(orderApiServiceProvider, dataStoreRepositoryProvider);
  }

  public static OrderRepository newInstance(OrderApiService orderApiService,
      DataStoreRepository dataStoreRepository) {
    return new OrderRepository(orderApiService, dataStoreRepository);
  }
}
