/*
 * Builds HomeViewModel instances for Dagger. The factory keeps three providers: the order
 * repository, the user repository and the data store repository. Each get() call pulls one value
 * from each provider and passes all three to newInstance, which calls the HomeViewModel
 * constructor. create() is the static wiring entry. The three parameter lists here must track the
 * constructor's order and types.
 */
package com.driver.baarnet.viewModel.home;

import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.UserRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<OrderRepository> orderRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<DataStoreRepository> dataStoreProvider;

  public HomeViewModelFactory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    // Provider order matters because newInstance takes its arguments positionally.
    // OrderRepository, UserRepository and DataStoreRepository are distinct types, so a swap would
    // not compile. The providers are queried afresh on every call, and sharing depends on their
    // scoping.
    return newInstance(orderRepositoryProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static HomeViewModelFactory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DataStoreRepository> dataStoreProvider) {
    return new HomeViewModelFactory(orderRepositoryProvider, userRepositoryProvider, dataStoreProvider);
  }

  public static HomeViewModel newInstance(OrderRepository orderRepository,
      UserRepository userRepository, DataStoreRepository dataStore) {
    return new HomeViewModel(orderRepository, userRepository, dataStore);
  }
}
