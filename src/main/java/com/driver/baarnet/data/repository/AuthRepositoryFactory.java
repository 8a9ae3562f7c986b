package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.AuthApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds an AuthRepository from an API service and a UserRepository. Both providers are asked
 * again on every get(), and the factory keeps no instance of its own.
 */
@e_2
@r_2
@s_2
public final class AuthRepositoryFactory implements h_2<AuthRepository> {
  public final c_2<AuthApiService> authApiServiceProvider;

  public final c_2<UserRepository> userRepositoryProvider;

  public AuthRepositoryFactory(c_2<AuthApiService> authApiServiceProvider,
      c_2<UserRepository> userRepositoryProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so the API service is fetched before the
    // UserRepository.
    return newInstance(authApiServiceProvider.get(), userRepositoryProvider.get());
  }

  public static AuthRepositoryFactory create(c_2<AuthApiService> authApiServiceProvider,
      c_2<UserRepository> userRepositoryProvider) {
    return new AuthRepositoryFactory(authApiServiceProvider, userRepositoryProvider);
  }

  public static AuthRepository newInstance(AuthApiService authApiService,
      UserRepository userRepository) {
    return new AuthRepository(authApiService, userRepository);
  }
}
