package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.MapApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Each get() fetches the API service and builds a new MapRepository. The factory keeps no
 * repository of its own.
 */
@e_2
@r_2
@s_2
public final class MapRepositoryFactory implements h_2<MapRepository> {
  public final c_2<MapApiService> mapApiServiceProvider;

  public MapRepositoryFactory(c_2<MapApiService> mapApiServiceProvider) {this.mapApiServiceProvider = mapApiServiceProvider;}

  @Override
  public MapRepository get() {
    return newInstance(mapApiServiceProvider.get());
  }

  public static MapRepositoryFactory create(c_2<MapApiService> mapApiServiceProvider) {
    return new MapRepositoryFactory(mapApiServiceProvider);
  }

  public static MapRepository newInstance(MapApiService mapApiService) {
    return new MapRepository(mapApiService);
  }
}
