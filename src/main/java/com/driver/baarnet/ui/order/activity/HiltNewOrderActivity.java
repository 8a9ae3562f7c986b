package com.driver.baarnet.ui.order.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import rj.l_2;

import zj.i_2;

/**
 * The listener passed to N injects dependencies. The view-model component is set up in onCreate
 * and released in onDestroy.
 */
public abstract class HiltNewOrderActivity extends l.c_2
        implements zj.d_2 {
    public l_2 lifecycleComponent;
    public volatile rj.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltNewOrderActivity() {
        setupInjection();
    }

    public HiltNewOrderActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupInjection();
    }

    private void setupInjection() {
        // injectActivity is guarded by a flag, so repeated callbacks inject only once.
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
        // When the application is not a zj.c_2, lifecycleComponent stays null and onDestroy skips
        // its cleanup.
        if (getApplication() instanceof zj.c_2) {
            lifecycleComponent = G().b();
            // d receives the creation extras only when c() reports true.
            if (lifecycleComponent.c()) {
                lifecycleComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Read once into a local variable. Null when setup was skipped.
        l_2 component = lifecycleComponent;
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
        // Volatile field with a locked second check, so only one manager is created across
        // threads.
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
            ((NewOrderActivityInjector) i()).inject(i_2.a(this));
        }
    }
}
