/*
 * Builds AuthViewModel instances for the dependency graph from providers of its three
 * repositories. create() wraps the providers in a new factory. get() draws one value from each
 * provider and passes them to newInstance(). newInstance() calls the constructor directly, so
 * callers that already hold the dependencies can use it without providers.
 */
package com.driver.baarnet.viewModel.auth;

import com.driver.baarnet.data.repository.AuthRepository;
import com.driver.baarnet.data.repository.NotificationRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthViewModelFactory implements Factory<AuthViewModel> {
  /**
   * Each provider is queried on every get(); whether it returns a shared or a new object depends
   * on its binding.
   */
  public final Provider<DataStoreRepository> dataStoreProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public AuthViewModelFactory(Provider<DataStoreRepository> dataStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are read in constructor order: data store, auth, then notification. Each call
    // returns a new view model.
    return newInstance(dataStoreProvider.get(), authRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Allocates a new factory on every call, unlike the key-set classes, which share one instance.
   */
  public static AuthViewModelFactory create(Provider<DataStoreRepository> dataStoreProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new AuthViewModelFactory(dataStoreProvider, authRepositoryProvider, notificationRepositoryProvider);
  }

  public static AuthViewModel newInstance(DataStoreRepository dataStore,
      AuthRepository authRepository, NotificationRepository notificationRepository) {
    return new AuthViewModel(dataStore, authRepository, notificationRepository);
  }
}
