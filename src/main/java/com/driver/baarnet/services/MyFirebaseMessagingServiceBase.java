package com.driver.baarnet.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import rj.o_2;

public abstract class MyFirebaseMessagingServiceBase extends FirebaseMessagingService implements zj.d_2 {
  public volatile o_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object i() {
    return G().i();
  }

  /**
   * Double-checked creation keeps one component manager per service. createComponentManager can be
   * overridden to supply a different one.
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
   * injected flips before the call, so injection is tried only once even if it throws.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingServiceComponent) i()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) zj.i_2.a(this));
    }
  }

  /**
   * Injects first, so the injected fields are ready before super.onCreate runs.
   */
  @Override
  @i.i_2
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
