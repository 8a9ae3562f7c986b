/*
 * Builds NotificationRepository objects, which need both a NotificationApiService and a
 * DataStoreRepository. The factory keeps one provider for each, and get() resolves them in that
 * order and passes the results to newInstance, the only place that calls the
 * NotificationRepository constructor. create() is the static entry point that wraps the two
 * providers, and newInstance() lets callers skip providers when they already hold both
 * dependencies.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.NotificationApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  public final Provider<NotificationApiService> notificationApiServiceProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public NotificationRepositoryFactory(
      Provider<NotificationApiService> notificationApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.notificationApiServiceProvider = notificationApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    // Each call makes a new repository, and the argument order must match the constructor: service
    // first, then data store.
    return newInstance(notificationApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static NotificationRepositoryFactory create(
      Provider<NotificationApiService> notificationApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new NotificationRepositoryFactory(notificationApiServiceProvider, dataStoreRepositoryProvider);
  }

  public static NotificationRepository newInstance(
      NotificationApiService notificationApiService, DataStoreRepository dataStoreRepository) {
    return new NotificationRepository(notificationApiService, dataStoreRepository);
  }
}
