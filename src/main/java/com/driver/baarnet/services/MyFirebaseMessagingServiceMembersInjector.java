package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.NotificationRepository;
import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.j_2;
import mk.r_2;

/**
 * Fills the notification repository, order repository, data store and event bus fields of a
 * MyFirebaseMessagingService. Each provider is asked once per injectMembers call.
 */
@e_2
@r_2
public final class MyFirebaseMessagingServiceMembersInjector implements hj.g_2<MyFirebaseMessagingService> {
  public final c_2<NotificationRepository> notificationRepositoryProvider;

  public final c_2<OrderRepository> orderRepositoryProvider;

  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public final c_2<NotificationEventBus> notificationEventBusProvider;

  public MyFirebaseMessagingServiceMembersInjector(
      c_2<NotificationRepository> notificationRepositoryProvider,
      c_2<OrderRepository> orderRepositoryProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider,
      c_2<NotificationEventBus> notificationEventBusProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.notificationEventBusProvider = notificationEventBusProvider;
  }

  public static hj.g_2<MyFirebaseMessagingService> create(
      c_2<NotificationRepository> notificationRepositoryProvider,
      c_2<OrderRepository> orderRepositoryProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider,
      c_2<NotificationEventBus> notificationEventBusProvider) {
    return new MyFirebaseMessagingServiceMembersInjector(notificationRepositoryProvider, orderRepositoryProvider, dataStoreRepositoryProvider, notificationEventBusProvider);
  }

  /**
   * Fields are written in declaration order. A throwing provider leaves the earlier fields
   * assigned and the later ones unset.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectNotificationEventBus(instance, notificationEventBusProvider.get());
  }

  /**
   * The static setters assign fields directly, so those fields must remain non-private and within
   * this package.
   */
  @j_2("com.driver.baarnet.services.MyFirebaseMessagingService.notificationRepository")
  public static void injectNotificationRepository(MyFirebaseMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  @j_2("com.driver.baarnet.services.MyFirebaseMessagingService.orderRepository")
  public static void injectOrderRepository(MyFirebaseMessagingService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  @j_2("com.driver.baarnet.services.MyFirebaseMessagingService.dataStoreRepository")
  public static void injectDataStoreRepository(MyFirebaseMessagingService instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  /**
   * The bus comes from its own provider. Whether services share one bus depends on that provider,
   * because NotificationEventBusFactory.get() builds a new bus on each call.
   */
  @j_2("com.driver.baarnet.services.MyFirebaseMessagingService.notificationEventBus")
  public static void injectNotificationEventBus(MyFirebaseMessagingService instance,
      NotificationEventBus notificationEventBus) {
    instance.notificationEventBus = notificationEventBus;
  }
}
