/*
 * Gives an AppCompatActivity Hilt field injection, casting this to OrderCancellationActivity for
 * the generated injector. A listener added in each constructor calls injectActivity once the
 * context is available, which happens inside super.onCreate. After that, onCreate fetches the
 * SavedStateHandleHolder from an ActivityComponentManager created lazily under componentLock and
 * supplies extras if it is invalid. onDestroy clears the holder when one was obtained.
 */
package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOrderCancellationActivity extends androidx.appcompat.app.AppCompatActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null when getApplication() is not a generated component manager. onDestroy relies on
     * that null to skip clearing.
     */
    public SavedStateHandleHolder lifecycleComponent;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderCancellationActivity() {
        // Listener registration must precede onCreate, because ComponentActivity fires
        // context-available callbacks from its onCreate.
        setupInjection();
    }

    public HiltOrderCancellationActivity(int contentLayoutId) {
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
        // Setup happens only for a dagger.hilt.internal.GeneratedComponentManager application. Otherwise the field remains null and
        // onDestroy does nothing with it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            lifecycleComponent = componentManager().getSavedStateHandleHolder();
            // Extras are filled in only when the holder reports itself invalid. A valid holder
            // keeps the extras it already has.
            if (lifecycleComponent.isInvalid()) {
                lifecycleComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The holder is cleared after super.onDestroy completes.
        super.onDestroy();
        SavedStateHandleHolder component = lifecycleComponent;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory wraps the default one as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // First null test avoids locking on the common path. The second, under componentLock,
        // keeps creation to one instance.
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
        // The lock in componentManager ensures this runs at most once per activity.
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // Marked before calling inject, so repeat callbacks, and retries after an exception,
            // are no-ops.
            injected = true;
            ((OrderCancellationActivityInjector) generatedComponent()).injectOrderCancellationActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
