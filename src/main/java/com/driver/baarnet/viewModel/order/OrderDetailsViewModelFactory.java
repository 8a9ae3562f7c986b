/*
 * Builds OrderDetailsViewModel instances for Dagger from an OrderRepository provider and a
 * FileHelper provider. Each get() resolves both providers and passes the values to newInstance,
 * which calls the constructor, so a new view model results every time.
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
public final class OrderDetailsViewModelFactory implements Factory<OrderDetailsViewModel> {
  public final Provider<OrderRepository> repositoryProvider;

  public final Provider<FileHelper> utilProvider;

  public OrderDetailsViewModelFactory(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    // The repository is fetched before the file helper, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  /**
   * Stores the providers only; neither is resolved until get() is called.
   */
  public static OrderDetailsViewModelFactory create(Provider<OrderRepository> repositoryProvider,
      Provider<FileHelper> utilProvider) {
    return new OrderDetailsViewModelFactory(repositoryProvider, utilProvider);
  }

  public static OrderDetailsViewModel newInstance(OrderRepository repository, FileHelper util) {
    return new OrderDetailsViewModel(repository, util);
  }
}
