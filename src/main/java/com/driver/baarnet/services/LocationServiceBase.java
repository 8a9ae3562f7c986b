package com.driver.baarnet.services;

import android.app.Service;

import rj.o_2;

public abstract class LocationServiceBase extends Service implements zj.d_2 {
  public volatile o_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object i() {
    return G().i();
  }

  /**
   * Creates the component manager lazily, once. Because the field is volatile, a manager built on
   * one thread is seen fully built by other threads.
   */
  @Override
  public final o_2 G() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public o_2 createComponentManager() {
    return new o_2(this);
  }

  /**
   * The flag is set before injecting, so a failed injection is not attempted again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((LocationServiceComponent) i()).injectLocationService((LocationService) zj.i_2.a(this));
    }
  }

  /**
   * Injection runs before super.onCreate, so the fields are set before any later setup.
   */
  @Override
  @i.i_2
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
