package com.driver.baarnet.viewModel.cargo;

import mk.h_2;
import mk.p_2;
import mk.r_2;
import mk.s_2;

/**
 * Supplies the CargosReservedViewModel key to the HiltViewModelMap key set.
 */
@mk.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class CargosReservedKeySet implements h_2<String> {
    @Override
    public String get() {
        // Returns the same key string on every call, taken from the module's provider.
        return viewModelKey();
    }

    public static CargosReservedKeySet create() {
        return CargosReservedKeySetHolder.getInstance();
    }

    public static String viewModelKey() {
        return p_2.f(CargosReservedViewModelModule.CargosReservedKeyProvider.provideViewModelKey());
    }

    /**
     * The nested holder is initialised only when create() first runs, so all callers share one
     * instance.
     */
    public static final class CargosReservedKeySetHolder {
        public static final CargosReservedKeySet INSTANCE = new CargosReservedKeySet();

        public static CargosReservedKeySet getInstance() {
            return INSTANCE;
        }
    }
}
