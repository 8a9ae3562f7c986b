package com.driver.baarnet.viewModel.auth;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import hj.h_2;
import hj.i_2;

import jj.e_2;

import ok.d_2;

@xj.a_2(
        topLevelClass = AuthViewModel.class
)

public final class AuthViewModelModule {

    @h_2
    @e_2(lj.b_2.class)
    public static final class AuthViewModelKeyProvider {
        @i_2
        @ok.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the string in @ok.h_2 below and the view model's full class name; a
            // rename means updating both.
            return "com.driver.baarnet.viewModel.auth.AuthViewModel";
        }
    }

    @h_2
    @e_2(lj.f_2.class)
    public static abstract class AuthViewModelBindingModule {

        /**
         * Binds AuthViewModel into the Hilt view model map under the same key string as the key
         * provider above.
         */
        @hj.a_2
        @d_2
        @HiltViewModelMap
        @ok.h_2("com.driver.baarnet.viewModel.auth.AuthViewModel")
        public abstract ViewModel bind(AuthViewModel viewModel);

    }

}
