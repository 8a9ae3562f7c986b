/*
 * Registers FinancialTransactionsViewModel with Hilt's view model lookup. The key module
 * contributes the class name to a string set in the activity-retained component. The bindings
 * module maps the same name to the view model inside the view model component. The two literals
 * must match each other and the class's fully qualified name exactly, or a lookup by that key will
 * not find the view model.
 */
package com.driver.baarnet.viewModel.finance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FinancialTransactionsViewModel.class
)
public final class FinancialTransactionsViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FinancialTransactionsViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FinancialTransactionsViewModelBindings {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModel")
    public abstract ViewModel binds(FinancialTransactionsViewModel vm);
  }
}
