/*
 * Base FirebaseMessagingService that injects MyFirebaseMessagingService's fields in onCreate,
 * before calling the superclass onCreate. componentManager() creates one ServiceComponentManager
 * lazily under double-checked locking, and generatedComponent() returns the component it manages.
 * inject() casts that component to MyFirebaseMessagingServiceComponent to perform the injection.
 */
package com.driver.baarnet.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class MyFirebaseMessagingServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a second inject() does nothing even if the
      // first one threw.
      injected = true;
      ((MyFirebaseMessagingServiceComponent) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Subclasses that override onCreate must call super so that fields are injected before use.
   */
  @Override
  @androidx.annotation.CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
