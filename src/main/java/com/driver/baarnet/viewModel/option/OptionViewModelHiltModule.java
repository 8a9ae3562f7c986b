/*
 * Registers OptionViewModel with Hilt's view model lookup. The key module contributes the class
 * name to a string set in the activity-retained component. The bindings module maps the same name
 * to the view model in the view model component. Both literals must match each other and
 * OptionViewModel's fully qualified name for a lookup by that key to succeed.
 */
package com.driver.baarnet.viewModel.option;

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
    topLevelClass = OptionViewModel.class
)
public final class OptionViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class OptionViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.driver.baarnet.viewModel.option.OptionViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class OptionViewModelBindings {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.driver.baarnet.viewModel.option.OptionViewModel")
    public abstract ViewModel binds(OptionViewModel vm);
  }
}
