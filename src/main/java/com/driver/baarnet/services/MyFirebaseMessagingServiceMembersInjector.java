/*
 * Injects four fields of a MyFirebaseMessagingService: notificationRepository, orderRepository,
 * dataStoreRepository and notificationEventBus. It holds one provider per field. injectMembers
 * resolves each provider and passes the value to a matching static method that writes the field
 * directly, which requires the fields to be visible from this package. create() builds an injector
 * from the four providers, and the static inject methods can also be used one field at a time.
 */
package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.NotificationRepository;
import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyFirebaseMessagingServiceMembersInjector implements dagger.MembersInjector<MyFirebaseMessagingService> {
  /**
   * Kept for the injector's lifetime. One injector can fill many service instances, and each
   * instance gets its own provider result.
   */
  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  /**
   * Like the other providers, this one is resolved afresh in each injectMembers call, and the
   * injector stores none of the values.
   */
  public final Provider<NotificationEventBus> notificationEventBusProvider;

  /**
   * Parameter order must match create() and the field order. All four providers are stored as
   * given.
   */
  public MyFirebaseMessagingServiceMembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<NotificationEventBus> notificationEventBusProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.notificationEventBusProvider = notificationEventBusProvider;
  }

  public static dagger.MembersInjector<MyFirebaseMessagingService> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<NotificationEventBus> notificationEventBusProvider) {
    return new MyFirebaseMessagingServiceMembersInjector(notificationRepositoryProvider, orderRepositoryProvider, dataStoreRepositoryProvider, notificationEventBusProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Fields are set in this order: notification repository, order repository, data store, then
    // event bus. If a provider throws, fields assigned earlier stay set and later ones keep their
    // previous values.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectNotificationEventBus(instance, notificationEventBusProvider.get());
  }

  @InjectedFieldSignature("com.driver.baarnet.services.MyFirebaseMessagingService.notificationRepository")
  public static void injectNotificationRepository(MyFirebaseMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  @InjectedFieldSignature("com.driver.baarnet.services.MyFirebaseMessagingService.orderRepository")
  public static void injectOrderRepository(MyFirebaseMessagingService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.driver.baarnet.services.MyFirebaseMessagingService.dataStoreRepository")
  public static void injectDataStoreRepository(MyFirebaseMessagingService instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  @InjectedFieldSignature("com.driver.baarnet.services.MyFirebaseMessagingService.notificationEventBus")
  public static void injectNotificationEventBus(MyFirebaseMessagingService instance,
      NotificationEventBus notificationEventBus) {
    // Plain assignment replaces any event bus the service already held.
    instance.notificationEventBus = notificationEventBus;
  }
}
