/*
 * Registers HomeViewModel with Hilt's view model lookup in two parts. A key module adds the class
 * name to a string set in the activity-retained component. A bindings module maps the same name to
 * the view model in the view model component. Both literals must match each other and
 * HomeViewModel's fully qualified name for a lookup by that key to succeed.
 */
package com.driver.baarnet.viewModel.home;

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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.driver.baarnet.viewModel.home.HomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindings {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.driver.baarnet.viewModel.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
