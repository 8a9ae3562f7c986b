package com.driver.baarnet.viewModel.cargo;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import hj.h_2;
import hj.i_2;

import jj.e_2;

@xj.a_2(
        topLevelClass = CargoBoardViewModel.class
)
public final class CargoBoardViewModelModule {


    @h_2
    @e_2(lj.b_2.class)
    public static final class CargoBoardKeyProvider {
        @i_2
        @ok.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must equal the string in @ok.h_2 below and the view model's full class name; a
            // rename means updating both.
            return "com.driver.baarnet.viewModel.cargo.CargoBoardViewModel";
        }
    }

    @h_2
    @e_2(lj.f_2.class)
    public static abstract class CargoBoardBindingModule {

        /**
         * Binds CargoBoardViewModel into the Hilt view model map under the same key string as the
         * key provider above.
         */
        @hj.a_2
        @ok.d_2
        @HiltViewModelMap
        @ok.h_2("com.driver.baarnet.viewModel.cargo.CargoBoardViewModel")
        public abstract ViewModel bind(CargoBoardViewModel viewModel);

    }

}
