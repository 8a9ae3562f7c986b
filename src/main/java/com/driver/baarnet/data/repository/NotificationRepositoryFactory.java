package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.NotificationApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds a NotificationRepository from the notification API service and the DataStoreRepository.
 * Both are fetched from their providers on each get().
 */
@e_2
@r_2
@s_2
public final class NotificationRepositoryFactory implements h_2<NotificationRepository> {
  public final c_2<NotificationApiService> notificationApiServiceProvider;

  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public NotificationRepositoryFactory(
      c_2<NotificationApiService> notificationApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    this.notificationApiServiceProvider = notificationApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    // The API service is fetched first; if that throws, the data store provider is never asked.
    return newInstance(notificationApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static NotificationRepositoryFactory create(
      c_2<NotificationApiService> notificationApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    return new NotificationRepositoryFactory(notificationApiServiceProvider, dataStoreRepositoryProvider);
  }

  public static NotificationRepository newInstance(
      NotificationApiService notificationApiService, DataStoreRepository dataStoreRepository) {
    return new NotificationRepository(notificationApiService, dataStoreRepository);
  }
}
