/*
 * Base activity that gets Hilt field injection for a VerifyActivity and provides Hilt-aware
 * ViewModel factories. Each constructor registers a context-available listener, and that listener
 * runs inject() inside super.onCreate. inject() gets the component from a lazily created
 * ActivityComponentManager and passes this activity to VerifyActivityComponent. The remainder of
 * onCreate takes the SavedStateHandleHolder from that manager, and onDestroy clears it. The
 * manager, the holder and the injected flag are the state these calls share.
 */
package com.driver.baarnet.ui.auth.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseVerifyActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
  // Created lazily by componentManager().
  public volatile ActivityComponentManager generatedComponentCache;

  /**
   * Final monitor for the double-checked creation in componentManager(), so every thread locks the
   * same object.
   */
  public final Object componentLock = new Object();

  /**
   * Filled in only by injectIfNeeded(). It remains null when the application is not a
   * GeneratedComponentManager, which is why onDestroy checks it.
   */
  public SavedStateHandleHolder componentManager;

  /**
   * Ensures inject() does its work at most once for each instance.
   */
  public boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the framework delivers the
   * context.
   */
  public BaseVerifyActivity() {
    registerInjectListener();
  }

  @Override
  public final Object generatedComponent() {
    // inject() casts what this returns to VerifyActivityComponent.
    return componentManager().generatedComponent();
  }

  private void registerInjectListener() {
    // ComponentActivity fires this listener inside its onCreate, before this class's onCreate body
    // continues.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read lets later calls skip the lock. The check repeated inside the lock stops
    // two threads from each building a manager.
    if (generatedComponentCache == null) {
      synchronized (componentLock) {
        if (generatedComponentCache == null) {
          generatedComponentCache = createComponentManager();
        }
      }
    }
    return generatedComponentCache;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void injectIfNeeded() {
    // The holder is obtained only when the application is a GeneratedComponentManager. Otherwise
    // the field is left null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder componentManager = componentManager().getSavedStateHandleHolder();
      this.componentManager = componentManager;
      // A holder that reports itself invalid gets this activity's default ViewModel creation
      // extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before injecting, so a nested inject() call does nothing.
      injected = true;
      ((VerifyActivityComponent) generatedComponent()).injectVerifyActivity(UnsafeCasts.<VerifyActivity>unsafeCast(this));
    }
  }

  /**
   * This constructor registers the listener as well. An activity created through it would
   * otherwise miss injection.
   */
  public BaseVerifyActivity(int contentLayoutId) {
      super(contentLayoutId);
      registerInjectListener();
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModel creation goes through the Hilt component, with the superclass factory wrapped
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs the listener and so injection, which has to happen before the holder is
    // set up.
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nothing is cleared if injectIfNeeded() never stored a holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
