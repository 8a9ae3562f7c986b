/*
 * Exposes the CargosReservedViewModel key string as a Factory<String>. get() and viewModelKey()
 * both read it from CargosReservedKeyProvider. checkNotNullFromProvides throws if that method
 * returns null. create() returns one shared instance kept in the nested holder class.
 */
package com.driver.baarnet.viewModel.cargo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the CargosReservedViewModel key to the HiltViewModelMap key set.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CargosReservedKeySet implements Factory<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    public static CargosReservedKeySet create() {
        return CargosReservedKeySetHolder.getInstance();
    }

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(CargosReservedViewModelModule.CargosReservedKeyProvider.provideViewModelKey());
    }

    public static final class CargosReservedKeySetHolder {
        /**
         * JVM class initialization creates it on the first getInstance() call, so no locking or
         * null check is needed.
         */
        public static final CargosReservedKeySet INSTANCE = new CargosReservedKeySet();

        public static CargosReservedKeySet getInstance() {
            return INSTANCE;
        }
    }
}
