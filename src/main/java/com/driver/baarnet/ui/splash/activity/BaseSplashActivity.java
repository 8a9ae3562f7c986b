package com.driver.baarnet.ui.splash.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import i.q0_2;

import rj.l_2;

import zj.i_2;

/**
 * Abstract base for SplashActivity. Injection is hooked to context availability so it runs before
 * subclass code uses injected fields.
 */
public abstract class BaseSplashActivity extends l.c_2 implements zj.d_2 {
    public volatile rj.a_2 generatedComponent;

    public l_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseSplashActivity() {
        // Both constructors register the hook, so injection happens whichever one is used.
        registerInjection();
    }

    public BaseSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjection();
    }

    private void registerInjection() {
        N(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void createComponentManager() {
        if (getApplication() instanceof zj.c_2) {
            componentManager = G().b();
            if (componentManager.c()) {
                componentManager.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object i() {
        return G().i();
    }

    public rj.a_2 createComponent() {
        return new rj.a_2(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so repeat callbacks do nothing and a throwing
        // injection is not retried.
        if (!injected) {
            injected = true;
            SplashActivityInjector injector = ((SplashActivityInjector) i());

            SplashActivity splashActivity = i_2.a(this);

            injector.injectSplashActivity(splashActivity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @i.i_2
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager is created only when the application is a zj.c_2, so it can stay null;
        // onDestroy checks for that.
        createComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.a();
        }
    }

    @Override
    public final rj.a_2 G() {
        // Double-checked locking: the volatile field plus the lock ensure only one component is
        // created and every thread sees it.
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
