/*
 * Registers RecordVoiceViewModel with Hilt: the binds module, in the view model component, places
 * it in the ViewModel map under its class name, and the key module, in the activity-retained
 * component, adds that name to the key set.
 */
package com.driver.baarnet.viewModel.order;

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
    topLevelClass = RecordVoiceViewModel.class
)
public final class RecordVoiceViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RecordVoiceViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.driver.baarnet.viewModel.order.RecordVoiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RecordVoiceViewModel extra);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RecordVoiceViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.driver.baarnet.viewModel.order.RecordVoiceViewModel";
    }
  }
}
