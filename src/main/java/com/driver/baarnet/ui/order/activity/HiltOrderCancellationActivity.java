package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import rj.l_2;

import zj.i_2;

/**
 * Injected through the listener passed to N. The view-model component it holds is tied to the span
 * from onCreate to onDestroy.
 */
public abstract class HiltOrderCancellationActivity extends l.c_2
        implements zj.d_2 {
    public l_2 lifecycleComponent;
    public volatile rj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderCancellationActivity() {
        setupInjection();
    }

    public HiltOrderCancellationActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjection();
    }

    private void setupInjection() {
        // injectActivity ignores every call after the first, so repeated callbacks are harmless.
        N(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    @i.i_2
    public void onCreate(@i.q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    private void setupViewModelComponent() {
        // Setup happens only for a zj.c_2 application. Otherwise the field remains null and
        // onDestroy does nothing with it.
        if (getApplication() instanceof zj.c_2) {
            lifecycleComponent = G().b();
            // The creation extras are handed to d only when c() is true.
            if (lifecycleComponent.c()) {
                lifecycleComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        l_2 component = lifecycleComponent;
        // Guards the case where setupViewModelComponent never assigned a component.
        if (component != null) {
            component.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        return G().i();
    }

    @Override
    public final rj.a_2 G() {
        // Double-checked lazy creation. volatile makes the published manager fully visible to
        // other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public rj.a_2 createComponentManager() {
        return new rj.a_2(this);
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((OrderCancellationActivityInjector) i()).inject(i_2.a(this));
        }
    }
}
