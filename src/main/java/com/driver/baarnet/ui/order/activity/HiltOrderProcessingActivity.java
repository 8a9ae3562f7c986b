package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import rj.l_2;

import zj.i_2;

/**
 * Dependencies arrive through the listener passed to N. The view-model component lives from
 * onCreate to onDestroy.
 */
public abstract class HiltOrderProcessingActivity extends l.c_2
        implements zj.d_2 {
    public l_2 lifecycleComponent;
    public volatile rj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderProcessingActivity() {
        setupInjection();
    }

    public HiltOrderProcessingActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjection();
    }

    private void setupInjection() {
        // Repeated callbacks are harmless because injectActivity checks and sets its flag first.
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
        // Without a zj.c_2 application no component is created, and the null field makes onDestroy
        // skip cleanup.
        if (getApplication() instanceof zj.c_2) {
            lifecycleComponent = G().b();
            // The default creation extras go to d only when c() answers true.
            if (lifecycleComponent.c()) {
                lifecycleComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        l_2 component = lifecycleComponent;
        // The local copy is null-checked because setup may have been skipped in onCreate.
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
        // Double-checked locking on a volatile field creates the manager exactly once.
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
            ((OrderProcessingActivityInjector) i()).inject(i_2.a(this));
        }
    }
}
