/*
 * Base Service that injects LocationService's dependencies in onCreate, before the platform's
 * onCreate runs. componentManager() lazily creates one ServiceComponentManager using
 * double-checked locking on a volatile field, and generatedComponent() exposes its component.
 * inject() casts that component to LocationServiceComponent to fill the service's fields.
 */
package com.driver.baarnet.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class LocationServiceBase extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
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
    // The flag is not volatile. It is set before the injection call, so if injection throws the
    // flag stays true and injection is not retried.
    if (!injected) {
      injected = true;
      ((LocationServiceComponent) generatedComponent()).injectLocationService((LocationService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
