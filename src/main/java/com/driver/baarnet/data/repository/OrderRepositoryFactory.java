package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.OrderApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds an OrderRepository from the order API service and the DataStoreRepository. Each get()
 * asks both providers again and returns a new repository.
 */
@e_2
@r_2
@s_2
public final class OrderRepositoryFactory implements h_2<OrderRepository> {
  public final c_2<OrderApiService> orderApiServiceProvider;

  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public OrderRepositoryFactory(c_2<OrderApiService> orderApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(orderApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static OrderRepositoryFactory create(c_2<OrderApiService> orderApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    return new OrderRepositoryFactory(orderApiServiceProvider, dataStoreRepositoryProvider);
  }

  /**
   * Same construction as get(), for callers that already hold both dependencies.
   */
  public static OrderRepository newInstance(OrderApiService orderApiService,
      DataStoreRepository dataStoreRepository) {
    return new OrderRepository(orderApiService, dataStoreRepository);
  }
}
