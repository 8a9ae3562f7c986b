/*
 * Builds RemittanceViewModel instances for Dagger from an OrderRepository provider and a
 * FileHelper provider. get() resolves both each time and passes them to newInstance, which calls
 * the constructor, so every call returns a new view model.
 */
package com.driver.baarnet.viewModel.order;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.util.FileHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemittanceViewModelFactory implements Factory<RemittanceViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<FileHelper> utilProvider;

  public RemittanceViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public RemittanceViewModel get() {
    // Repository first, then file helper, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  /**
   * Holds the providers unresolved until get() runs.
   */
  public static RemittanceViewModelFactory create(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    return new RemittanceViewModelFactory(repositoryProvider, utilProvider);
  }

  public static RemittanceViewModel newInstance(OrderRepository repository, FileHelper util) {
    return new RemittanceViewModel(repository, util);
  }
}
