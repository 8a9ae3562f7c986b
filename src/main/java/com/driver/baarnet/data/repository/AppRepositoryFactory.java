/*
 * Builds AppRepository objects for Dagger. get() pulls an AppApiService from the stored provider
 * and hands it to newInstance, which calls the AppRepository constructor. create() wraps a
 * provider in a new factory.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.AppApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppRepositoryFactory implements Factory<AppRepository> {
  /**
   * This provider is asked again on every get(), and each get() constructs a new AppRepository.
   */
  public final Provider<AppApiService> appApiServiceProvider;

  public AppRepositoryFactory(Provider<AppApiService> appApiServiceProvider) {this.appApiServiceProvider = appApiServiceProvider;}

  @Override
  public AppRepository get() {
    return newInstance(appApiServiceProvider.get());
  }

  public static AppRepositoryFactory create(Provider<AppApiService> appApiServiceProvider) {
    return new AppRepositoryFactory(appApiServiceProvider);
  }

  public static AppRepository newInstance(AppApiService appApiService) {
    return new AppRepository(appApiService);
  }
}
