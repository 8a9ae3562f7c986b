package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import rj.l_2;

import zj.i_2;

/**
 * Injection runs through the listener passed to N. onCreate sets up the view-model component and
 * onDestroy releases it.
 */
public abstract class HiltOrderDetailsActivity extends l.c_2
        implements zj.d_2 {
    public l_2 lifecycleComponent;
    public volatile rj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOrderDetailsActivity() {
        setupInjection();
    }

    public HiltOrderDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjection();
    }

    private void setupInjection() {
        // The injected flag makes later callbacks no-ops, so injection happens once.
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
        // Any application that is not a zj.c_2 leaves lifecycleComponent null, and onDestroy then
        // skips a().
        if (getApplication() instanceof zj.c_2) {
            lifecycleComponent = G().b();
            // d is called with the creation extras only if c() returns true.
            if (lifecycleComponent.c()) {
                lifecycleComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        l_2 component = lifecycleComponent;
        // a() is called after super.onDestroy and only when a component was created.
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
        // Lazy and thread-safe: the volatile read plus the locked recheck ensure a single manager.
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
            ((OrderDetailsActivityInjector) i()).inject(i_2.a(this));
        }
    }
}
