package com.driver.baarnet.services;

import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * get() builds a new bus on every call; only the factory itself is shared, through InstanceHolder.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class NotificationEventBusFactory implements h_2<NotificationEventBus> {
  @Override
  public NotificationEventBus get() {
    return newInstance();
  }

  public static NotificationEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationEventBus newInstance() {
    return new NotificationEventBus();
  }

  /**
   * Created on first access to InstanceHolder. Java class initialization makes this thread-safe
   * without a lock.
   */
  public static final class InstanceHolder {
    public static final NotificationEventBusFactory INSTANCE = new NotificationEventBusFactory();
  }
}
