/*
 * Supplies OptionRepository objects from a provider of OptionApiService. get() pulls the service
 * and passes it to newInstance, which calls the constructor, while create() wraps a provider in a
 * new factory.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.OptionApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionRepositoryFactory implements Factory<OptionRepository> {
  public final Provider<OptionApiService> optionApiServiceProvider;

  public OptionRepositoryFactory(Provider<OptionApiService> optionApiServiceProvider) {this.optionApiServiceProvider = optionApiServiceProvider;}

  @Override
  public OptionRepository get() {
    // Each call builds a separate repository, and the provider decides whether the underlying
    // service is shared between them.
    return newInstance(optionApiServiceProvider.get());
  }

  public static OptionRepositoryFactory create(
      Provider<OptionApiService> optionApiServiceProvider) {
    return new OptionRepositoryFactory(optionApiServiceProvider);
  }

  public static OptionRepository newInstance(OptionApiService optionApiService) {
    return new OptionRepository(optionApiService);
  }
}
