package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.LocationRepository;
import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.j_2;
import mk.r_2;

/**
 * Fills the three repository fields of a LocationService. Each injectMembers call asks every
 * provider once, in the order location, order, data store.
 */
@e_2
@r_2
public final class LocationServiceMembersInjector implements hj.g_2<LocationService> {
  public final c_2<LocationRepository> locationRepositoryProvider;

  public final c_2<OrderRepository> orderRepositoryProvider;

  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public LocationServiceMembersInjector(
      c_2<LocationRepository> locationRepositoryProvider,
      c_2<OrderRepository> orderRepositoryProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static hj.g_2<LocationService> create(
      c_2<LocationRepository> locationRepositoryProvider,
      c_2<OrderRepository> orderRepositoryProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LocationServiceMembersInjector(locationRepositoryProvider, orderRepositoryProvider, dataStoreRepositoryProvider);
  }

  /**
   * If a provider throws, the earlier fields are already written and the later ones stay unset.
   */
  @Override
  public void injectMembers(LocationService instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  /**
   * Each static setter writes its field directly, so those fields must stay non-private and
   * reachable from this package.
   */
  @j_2("com.driver.baarnet.services.LocationService.locationRepository")
  public static void injectLocationRepository(LocationService instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  @j_2("com.driver.baarnet.services.LocationService.orderRepository")
  public static void injectOrderRepository(LocationService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @j_2("com.driver.baarnet.services.LocationService.dataStoreRepository")
  public static void injectDataStoreRepository(LocationService instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }
}
