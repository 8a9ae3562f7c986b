/*
 * Factory for NotificationEventBus, which has no dependencies. One factory object held in
 * InstanceHolder serves every create() call, while get() still builds a new bus each time through
 * newInstance.
 */
package com.driver.baarnet.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationEventBusFactory implements Factory<NotificationEventBus> {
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
   * The holder class delays creating the shared factory until create() first uses it.
   */
  public static final class InstanceHolder {
    public static final NotificationEventBusFactory INSTANCE = new NotificationEventBusFactory();
  }
}
