/*
 * A base Application that lazily builds the app's root Dagger component and injects
 * MyApplication's fields in onCreate, before Application's own onCreate runs.
 */
package com.driver.baarnet.app;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingApplication extends android.app.Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The manager calls this supplier to build the component, seeding it with this application as
     * the context; generatedComponent() reaches the result through componentManager().
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectingApplication.this))
                    .build();
        }
    });


    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    // Members are injected only on the first call
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a reentrant call does not inject twice. The
            // cast below requires this instance to be a MyApplication.
            injected = true;
            ((AppInjector) generatedComponent()).inject((MyApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @androidx.annotation.CallSuper
    public void onCreate() {
        // Because injection runs before super.onCreate(), a subclass's code after its own
        // super.onCreate() call already sees injected fields.
        inject();
        super.onCreate();
    }
}
