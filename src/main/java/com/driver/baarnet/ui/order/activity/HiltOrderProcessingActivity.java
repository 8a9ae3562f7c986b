/*
 * Injects an AppCompatActivity subclass, which must be OrderProcessingActivity, through Hilt. A
 * listener added by the constructors calls injectActivity when the context becomes available,
 * during super.onCreate and before subclass code runs there. The lazily built
 * ActivityComponentManager backs generatedComponent and supplies the SavedStateHandleHolder that
 * onCreate prepares and onDestroy clears. componentLock guards creation of the manager.
 */
package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOrderProcessingActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null before onCreate, and permanently null when the application is not a generated component
     * manager.
     */
    public SavedStateHandleHolder lifecycleComponent;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderProcessingActivity() {
        // Must be registered before onCreate runs, since that is where the context-available
        // listeners fire.
        setupInjection();
    }

    public HiltOrderProcessingActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    private void setupViewModelComponent() {
        // Without a dagger.hilt.internal.GeneratedComponentManager application no component is created, and the null field makes onDestroy
        // skip cleanup.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lifecycleComponent = componentManager().getSavedStateHandleHolder();
            // Extras are set only for an invalid holder, using the activity's default creation
            // extras.
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The holder is cleared after the superclass teardown.
        super.onDestroy();
        SavedStateHandleHolder component = lifecycleComponent;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is kept as the delegate of the returned Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked lock: only the thread that still sees null inside componentLock creates
        // the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        // Reached at most once per activity, under componentLock.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injection, so the listener cannot inject twice and a failure
            // is not retried.
            injected = true;
            ((OrderProcessingActivityInjector) generatedComponent()).injectOrderProcessingActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
