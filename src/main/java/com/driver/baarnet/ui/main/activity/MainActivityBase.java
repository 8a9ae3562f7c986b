package com.driver.baarnet.ui.main.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import i.q0_2;

import rj.l_2;

public abstract class MainActivityBase extends l.c_2 implements zj.d_2 {
  /**
   * Volatile so the unlocked read in G() never sees a half-built manager.
   */
  public volatile rj.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public l_2 savedStateHandleHolder;

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    N(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  private void injectOnCreate() {
    // Runs only for applications of type zj.c_2. Otherwise savedStateHandleHolder stays null,
    // which onDestroy checks for.
    if (getApplication() instanceof zj.c_2) {
      savedStateHandleHolder = G().b();
      if (savedStateHandleHolder.c()) {
        savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Requests member injection only once.
  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting so a repeat context-available callback cannot inject twice.
      injected = true;
      ((MainActivityInjector) i()).injectMainActivity((MainActivity) zj.i_2.a(this));
    }
  }

  @Override
  public final Object i() {
    return G().i();
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final rj.a_2 G() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  public rj.a_2 createComponentManager() {
    return new rj.a_2(this);
  }

  public MainActivityBase() {
    // Each constructor hooks up the listener, so injection is tied to context availability rather
    // than to onCreate in subclasses.
    super();registerContextListener();
  }

  public MainActivityBase(int contentLayoutId) {
    super(contentLayoutId);registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @i.i_2
  @Override
  public void onCreate(@q0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application type check in injectOnCreate did not pass.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
