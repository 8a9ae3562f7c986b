/*
 * Provides Hilt injection for SplashActivity. Both constructors register a listener that runs when
 * the activity gets its context. The listener casts the activity component to
 * SplashActivityInjector and injects this instance once. componentManager() builds the
 * ActivityComponentManager on first use, and generatedComponent() delegates to it. Between
 * onCreate and onDestroy the activity also holds a SavedStateHandleHolder, but only when the
 * application is a generated component manager.
 */
package com.driver.baarnet.ui.splash.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSplashActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads. It is null until first use.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponent;

    public SavedStateHandleHolder componentManager;

    public final Object lock = new Object();

    /**
     * Limits injectActivity() to one pass, even if the context listener fires more than once.
     */
    public boolean injected = false;

    public BaseSplashActivity() {
        registerInjection();
    }

    public BaseSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjection();
    }

    /**
     * androidx ComponentActivity dispatches context-available listeners inside its onCreate, so
     * fields are injected before any code that follows super.onCreate runs.
     */
    private void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void createComponentManager() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentManager = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; otherwise its current
            // state is left unchanged.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook; componentManager() calls it at most once, while holding lock.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before the cast and the injection call, so if injection throws, a
            // later call does not retry it.
            injected = true;
            SplashActivityInjector injector = ((SplashActivityInjector) generatedComponent());

            // Assumes the runtime object is a SplashActivity, which injectSplashActivity requires.
            SplashActivity splashActivity = UnsafeCasts.unsafeCast(this);

            injector.injectSplashActivity(splashActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that view models it binds are created through its
        // component. Other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager is created only when the application is a dagger.hilt.internal.GeneratedComponentManager, so it can stay null;
        // onDestroy checks for that.
        createComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponent();
                }
            }
        }
        return generatedComponent;
    }
}
