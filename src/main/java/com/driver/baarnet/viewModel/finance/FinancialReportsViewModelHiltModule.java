/*
 * Registers FinancialReportsViewModel with Hilt's view model lookup in two halves. A key module
 * adds the class name to a string set in the activity-retained component. A bindings module maps
 * the same name to the view model in the view model component. Both string literals must equal
 * each other and the class's fully qualified name, or lookups by that key will not find this view
 * model.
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
    topLevelClass = FinancialReportsViewModel.class
)
public final class FinancialReportsViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FinancialReportsViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.driver.baarnet.viewModel.finance.FinancialReportsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FinancialReportsViewModelBindings {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.driver.baarnet.viewModel.finance.FinancialReportsViewModel")
    public abstract ViewModel binds(FinancialReportsViewModel vm);
  }
}
