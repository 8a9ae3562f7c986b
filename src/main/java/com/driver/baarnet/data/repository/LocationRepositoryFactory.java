package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.LocationApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Each get() asks the provider for a LocationApiService and wraps it in a new LocationRepository.
 * The factory holds only the provider.
 */
@e_2
@r_2
@s_2
public final class LocationRepositoryFactory implements h_2<LocationRepository> {
  public final c_2<LocationApiService> locationApiServiceProvider;

  public LocationRepositoryFactory(c_2<LocationApiService> locationApiServiceProvider) {this.locationApiServiceProvider = locationApiServiceProvider;}

  @Override
  public LocationRepository get() {
    return newInstance(locationApiServiceProvider.get());
  }

  public static LocationRepositoryFactory create(
      c_2<LocationApiService> locationApiServiceProvider) {
    return new LocationRepositoryFactory(locationApiServiceProvider);
  }

  /**
   * Lets a caller that already has the service build the repository without a provider.
   */
  public static LocationRepository newInstance(LocationApiService locationApiService) {
    return new LocationRepository(locationApiService);
  }
}
