/*
 * Adds Hilt injection to an AppCompatActivity that must be a NewOrderActivity, since injection
 * passes this as that type. The constructor registers a context-available listener that calls
 * injectActivity. ComponentActivity dispatches that callback during super.onCreate, so fields are
 * injected before subclass onCreate code runs. onCreate then takes the SavedStateHandleHolder from
 * the lazily built ActivityComponentManager, and onDestroy clears it.
 */
package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNewOrderActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Null until onCreate. It stays null when the application is not a generated component
     * manager.
     */
    public SavedStateHandleHolder lifecycleComponent;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltNewOrderActivity() {
        // Registered in the constructor so the listener exists before onCreate dispatches context
        // availability.
        setupInjection();
    }

    public HiltNewOrderActivity(int contentLayoutId) {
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
        // When the application is not a dagger.hilt.internal.GeneratedComponentManager, lifecycleComponent stays null and onDestroy skips
        // its cleanup.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lifecycleComponent = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default creation extras, so saved-state
            // handles can be built from them.
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only after super.onDestroy has run.
        super.onDestroy();
        SavedStateHandleHolder component = lifecycleComponent;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The activity's default factory becomes the delegate of the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking on componentLock: exactly one manager is created even if two
        // threads race.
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
     * Invoked once, from inside the lock in componentManager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Flipped before injection, so a second context-available callback, or a failed
            // injection, does not inject again.
            injected = true;
            ((NewOrderActivityInjector) generatedComponent()).injectNewOrderActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
