/*
 * Registers AuthViewModel with Hilt through two nested modules that must agree on one key.
 * AuthViewModelKeyProvider lives in the activity-retained component and adds the class-name key to
 * the HiltViewModelMap key set. AuthViewModelBindingModule lives in the view-model component and
 * binds AuthViewModel into the HiltViewModelMap map under the same string.
 */
package com.driver.baarnet.viewModel.auth;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AuthViewModel.class
)

public final class AuthViewModelModule {

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class AuthViewModelKeyProvider {
        @Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the string in @dagger.multibindings.StringKey below and the view model's full class name; a
            // rename means updating both.
            return "com.driver.baarnet.viewModel.auth.AuthViewModel";
        }
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class AuthViewModelBindingModule {

        @dagger.Binds
        @IntoMap
        @HiltViewModelMap
        @dagger.multibindings.StringKey("com.driver.baarnet.viewModel.auth.AuthViewModel")
        public abstract ViewModel bind(AuthViewModel viewModel);

    }

}
