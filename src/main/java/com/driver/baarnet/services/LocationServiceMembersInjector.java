/*
 * Injects three fields of a LocationService: locationRepository, orderRepository and
 * dataStoreRepository. The injector keeps one provider per dependency. injectMembers resolves each
 * provider and passes the value to a matching static method that assigns the field directly, so
 * the fields must be visible to this package. create() builds the injector from the three
 * providers, and the static inject methods can also be called one at a time.
 */
package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.LocationRepository;
import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LocationServiceMembersInjector implements dagger.MembersInjector<LocationService> {
  /**
   * Each provider is asked once per injectMembers call, and this injector caches none of the
   * values.
   */
  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public LocationServiceMembersInjector(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static dagger.MembersInjector<LocationService> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new LocationServiceMembersInjector(locationRepositoryProvider, orderRepositoryProvider, dataStoreRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // Fields are set in this order: location, order, then data store. If a provider throws, later
    // fields stay unset while earlier ones keep their new values.
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.driver.baarnet.services.LocationService.locationRepository")
  public static void injectLocationRepository(LocationService instance,
      LocationRepository locationRepository) {
    // This overwrites any value the field already holds.
    instance.locationRepository = locationRepository;
  }

  @InjectedFieldSignature("com.driver.baarnet.services.LocationService.orderRepository")
  public static void injectOrderRepository(LocationService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.driver.baarnet.services.LocationService.dataStoreRepository")
  public static void injectDataStoreRepository(LocationService instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }
}
