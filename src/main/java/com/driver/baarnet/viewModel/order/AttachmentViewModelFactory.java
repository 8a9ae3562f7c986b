/*
 * Builds AttachmentViewModel instances for Dagger from an OrderRepository provider and a
 * FileHelper provider. get() resolves both providers on each call and hands the values to
 * newInstance, which calls the constructor, so every call yields a new view model rather than a
 * cached one.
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
public final class AttachmentViewModelFactory implements Factory<AttachmentViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<FileHelper> utilProvider;

  public AttachmentViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public AttachmentViewModel get() {
    // The repository provider is resolved before the file helper provider, matching the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  public static AttachmentViewModelFactory create(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    return new AttachmentViewModelFactory(repositoryProvider, utilProvider);
  }

  public static AttachmentViewModel newInstance(OrderRepository repository, FileHelper util) {
    return new AttachmentViewModel(repository, util);
  }
}
