/*
 * Registers CargosReservedViewModel with Hilt through two nested modules that must agree on one
 * key. CargosReservedKeyProvider, in the activity-retained component, adds the class-name key to
 * the HiltViewModelMap key set. CargosReservedBindingModule, in the view-model component, binds
 * the view model into the HiltViewModelMap map under that same string.
 */
package com.driver.baarnet.viewModel.cargo;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = CargosReservedViewModel.class
)
public final class CargosReservedViewModelModule {



    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class CargosReservedKeyProvider {
        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the string in @dagger.multibindings.StringKey below and the view model's full class name; a
            // rename means updating both.
            return "com.driver.baarnet.viewModel.cargo.CargosReservedViewModel";
        }
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class CargosReservedBindingModule {

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @HiltViewModelMap
        @dagger.multibindings.StringKey("com.driver.baarnet.viewModel.cargo.CargosReservedViewModel")
        public abstract ViewModel bind(CargosReservedViewModel viewModel);

    }

}
