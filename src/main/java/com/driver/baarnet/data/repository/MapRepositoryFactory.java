/*
 * Creates MapRepository instances from a MapApiService provider. get() resolves the provider on
 * each call and passes the service to newInstance, which runs the constructor.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.MapApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapRepositoryFactory implements Factory<MapRepository> {
  /**
   * Held for the factory's lifetime and asked again on every get(), so a provider that returns new
   * services yields repositories with distinct services.
   */
  public final Provider<MapApiService> mapApiServiceProvider;

  public MapRepositoryFactory(Provider<MapApiService> mapApiServiceProvider) {this.mapApiServiceProvider = mapApiServiceProvider;}

  @Override
  public MapRepository get() {
    return newInstance(mapApiServiceProvider.get());
  }

  public static MapRepositoryFactory create(Provider<MapApiService> mapApiServiceProvider) {
    return new MapRepositoryFactory(mapApiServiceProvider);
  }

  public static MapRepository newInstance(MapApiService mapApiService) {
    return new MapRepository(mapApiService);
  }
}
