/*
 * Builds SignatureViewModel instances for Dagger from an OrderRepository provider and a FileHelper
 * provider. get() resolves both providers on each call and hands them to newInstance, which calls
 * the constructor, so no view model is reused.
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
public final class SignatureViewModelFactory implements Factory<SignatureViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<FileHelper> utilProvider;

  public SignatureViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public SignatureViewModel get() {
    // The repository is resolved before the file helper, in the constructor's parameter order.
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  /**
   * Stores the providers; none is resolved until get() is called.
   */
  public static SignatureViewModelFactory create(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    return new SignatureViewModelFactory(repositoryProvider, utilProvider);
  }

  public static SignatureViewModel newInstance(OrderRepository repository, FileHelper util) {
    return new SignatureViewModel(repository, util);
  }
}
