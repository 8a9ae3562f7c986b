/*
 * Exposes the CargoBoardViewModel key string as a Factory<String>. get() and viewModelKey() both
 * read it from CargoBoardKeyProvider. checkNotNullFromProvides throws if that method returns null.
 * create() returns the single instance held by the nested holder class.
 */
package com.driver.baarnet.viewModel.cargo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the CargoBoardViewModel key to the HiltViewModelMap key set.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CargoBoardKeySet implements Factory<String> {
    @Override
    public String get() {
        return viewModelKey();
    }

    public static CargoBoardKeySet create() {
        return CargoBoardKeySetHolder.getInstance();
    }

    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(CargoBoardViewModelModule.CargoBoardKeyProvider.provideViewModelKey());
    }

    public static final class CargoBoardKeySetHolder {
        /**
         * Created by JVM class initialization on the first getInstance() call, so no locking is
         * needed.
         */
        public static final CargoBoardKeySet INSTANCE = new CargoBoardKeySet();

        public static CargoBoardKeySet getInstance() {
            return INSTANCE;
        }
    }
}
