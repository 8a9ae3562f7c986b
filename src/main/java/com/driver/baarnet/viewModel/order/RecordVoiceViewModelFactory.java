/*
 * Builds RecordVoiceViewModel instances for Dagger from a single Context provider, which, per the
 * qualifier metadata, supplies the application Context. get() resolves the provider on each call
 * and passes it to newInstance, so each call creates a new view model.
 */
package com.driver.baarnet.viewModel.order;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecordVoiceViewModelFactory implements Factory<RecordVoiceViewModel> {
  /**
   * The application-qualified Context binding, read on every get().
   */
  public final Provider<Context> contextProvider;

  public RecordVoiceViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordVoiceViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RecordVoiceViewModelFactory create(Provider<Context> contextProvider) {
    return new RecordVoiceViewModelFactory(contextProvider);
  }

  public static RecordVoiceViewModel newInstance(Context context) {
    return new RecordVoiceViewModel(context);
  }
}
