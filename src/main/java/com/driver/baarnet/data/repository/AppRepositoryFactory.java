package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.AppApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds an AppRepository from its API service provider. Nothing is cached, so each get() returns
 * a new repository.
 */
@e_2
@r_2
@s_2
public final class AppRepositoryFactory implements h_2<AppRepository> {
  public final c_2<AppApiService> appApiServiceProvider;

  public AppRepositoryFactory(c_2<AppApiService> appApiServiceProvider) {this.appApiServiceProvider = appApiServiceProvider;}

  @Override
  public AppRepository get() {
    return newInstance(appApiServiceProvider.get());
  }

  public static AppRepositoryFactory create(c_2<AppApiService> appApiServiceProvider) {
    return new AppRepositoryFactory(appApiServiceProvider);
  }

  public static AppRepository newInstance(AppApiService appApiService) {
    return new AppRepository(appApiService);
  }
}
