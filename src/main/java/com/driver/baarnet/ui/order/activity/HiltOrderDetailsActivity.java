/*
 * Hilt injection base for an AppCompatActivity that must be an OrderDetailsActivity. The
 * constructor's context-available listener calls injectActivity during super.onCreate, which
 * injects through the generated component cast to OrderDetailsActivityInjector. onCreate then asks
 * the lazily created ActivityComponentManager for its SavedStateHandleHolder and gives it creation
 * extras when invalid. onDestroy clears that holder. The manager is created once, guarded by
 * componentLock.
 */
package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOrderDetailsActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Assigned in onCreate only when the application is a generated component manager, and
     * otherwise left null.
     */
    public SavedStateHandleHolder lifecycleComponent;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderDetailsActivity() {
        setupInjection();
    }

    public HiltOrderDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Each constructor registers the listener, so injection happens whichever constructor a
        // subclass uses.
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
        // Any application that is not a dagger.hilt.internal.GeneratedComponentManager leaves lifecycleComponent null, and onDestroy then
        // skips a().
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lifecycleComponent = componentManager().getSavedStateHandleHolder();
            if (lifecycleComponent.isInvalid()) {
                // Only an invalid holder receives the default ViewModel creation extras.
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and only then is the holder cleared.
        super.onDestroy();
        SavedStateHandleHolder component = lifecycleComponent;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field plus the synchronized recheck produce one
        // shared manager.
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
        // Called only from inside the locked block, at most once.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Set before the call, so injection is attempted at most once even if it throws.
            injected = true;
            ((OrderDetailsActivityInjector) generatedComponent()).injectOrderDetailsActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
