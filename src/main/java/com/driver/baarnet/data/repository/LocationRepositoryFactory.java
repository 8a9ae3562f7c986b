/*
 * Produces LocationRepository objects for Dagger from a LocationApiService provider. get()
 * resolves the provider and delegates to newInstance, the single place that invokes the
 * constructor, so a change to LocationRepository's constructor arguments must be matched there and
 * in the provider fields.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.LocationApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  public final Provider<LocationApiService> locationApiServiceProvider;

  public LocationRepositoryFactory(Provider<LocationApiService> locationApiServiceProvider) {this.locationApiServiceProvider = locationApiServiceProvider;}

  @Override
  public LocationRepository get() {
    // Nothing is cached here, so every call constructs a new repository.
    return newInstance(locationApiServiceProvider.get());
  }

  public static LocationRepositoryFactory create(
      Provider<LocationApiService> locationApiServiceProvider) {
    return new LocationRepositoryFactory(locationApiServiceProvider);
  }

  public static LocationRepository newInstance(LocationApiService locationApiService) {
    return new LocationRepository(locationApiService);
  }
}
