package com.driver.baarnet.viewModel.auth;

import com.driver.baarnet.data.repository.AuthRepository;
import com.driver.baarnet.data.repository.NotificationRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;

import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

@e_2
@r_2
@s_2
public final class AuthViewModelFactory implements h_2<AuthViewModel> {
  public final c_2<DataStoreRepository> dataStoreProvider;

  public final c_2<AuthRepository> repositoryProvider;

  /**
   * Despite its name, this field supplies the NotificationRepository, not the AuthRepository.
   */
  public final c_2<NotificationRepository> authRepositoryProvider;

  public AuthViewModelFactory(c_2<DataStoreRepository> dataStoreProvider,
      c_2<AuthRepository> repositoryProvider,
      c_2<NotificationRepository> authRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // Every call reads each provider and builds a new AuthViewModel; nothing is cached here.
    return newInstance(dataStoreProvider.get(), repositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AuthViewModelFactory create(c_2<DataStoreRepository> dataStoreProvider,
      c_2<AuthRepository> repositoryProvider,
      c_2<NotificationRepository> authRepositoryProvider) {
    return new AuthViewModelFactory(dataStoreProvider, repositoryProvider, authRepositoryProvider);
  }

  public static AuthViewModel newInstance(DataStoreRepository dataStore,
      AuthRepository repository, NotificationRepository authRepository) {
    // Argument order must match the AuthViewModel constructor: data store, then auth repository,
    // then notification repository.
    return new AuthViewModel(dataStore, repository, authRepository);
  }
}
