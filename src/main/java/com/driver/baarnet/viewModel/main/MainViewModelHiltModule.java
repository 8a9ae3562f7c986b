/*
 * Registers MainViewModel with Hilt's view model lookup. A key module adds the class name to a
 * string set in the activity-retained component. A bindings module maps that same name to the view
 * model in the view model component. The two literals must equal each other and MainViewModel's
 * fully qualified name, or a lookup by that key will not find it.
 */
package com.driver.baarnet.viewModel.main;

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
    topLevelClass = MainViewModel.class
)
public final class MainViewModelHiltModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.driver.baarnet.viewModel.main.MainViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindings {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.driver.baarnet.viewModel.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
