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
  public final Provider<DataStoreRepository> dataStoreProvider;

  public final Provider<AuthRepository> repositoryProvider;

  /**
   * Despite its name, this field supplies the NotificationRepository, not the AuthRepository.
   */
  public final Provider<NotificationRepository> authRepositoryProvider;

  public AuthViewModelFactory(Provider<DataStoreRepository> dataStoreProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<NotificationRepository> authRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call reads each provider and builds a new AuthViewModel; nothing is cached here.
    return newInstance(dataStoreProvider.get(), repositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AuthViewModelFactory create(Provider<DataStoreRepository> dataStoreProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<NotificationRepository> authRepositoryProvider) {
    return new AuthViewModelFactory(dataStoreProvider, repositoryProvider, authRepositoryProvider);
  }

  public static AuthViewModel newInstance(DataStoreRepository dataStore,
      AuthRepository repository, NotificationRepository authRepository) {
    // Argument order must match the AuthViewModel constructor: data store, then auth repository,
    // then notification repository.
    return new AuthViewModel(dataStore, repository, authRepository);
  }
}
