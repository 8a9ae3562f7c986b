package com.driver.baarnet.app;

import zj.i_2;

public abstract class InjectingApplication extends d7.c_2 implements zj.d_2 {
    public boolean injected = false;
    public final rj.d_2 componentManager = new rj.d_2(new rj.f_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new tj.c_2(InjectingApplication.this))
                    .build();
        }
    });


    @Override
    public final rj.d_2 G() {
        return componentManager;
    }

    // Members are injected only on the first call
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made while injection is still running
            // returns at once instead of injecting again.
            injected = true;
            ((AppInjector) i()).inject((MyApplication) i_2.a(this));
        }
    }

    @Override
    public final Object i() {
        return G().i();
    }

    @Override
    @i.i_2
    public void onCreate() {
        // Injection runs first, so fields are already set when super.onCreate() runs.
        inject();
        super.onCreate();
    }
}
