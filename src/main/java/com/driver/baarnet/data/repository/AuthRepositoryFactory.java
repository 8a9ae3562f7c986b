/*
 * Supplies AuthRepository instances by resolving an AuthApiService and a UserRepository from two
 * providers and passing both to the AuthRepository constructor through newInstance. create() wraps
 * the providers in a factory, while newInstance() builds directly from values already resolved.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.AuthApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final Provider<AuthApiService> authApiServiceProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AuthRepositoryFactory(Provider<AuthApiService> authApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are resolved in argument order, auth service first and then user repository. Each
    // call builds a fresh AuthRepository, so any sharing depends on what the providers return.
    return newInstance(authApiServiceProvider.get(), userRepositoryProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<AuthApiService> authApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthRepositoryFactory(authApiServiceProvider, userRepositoryProvider);
  }

  public static AuthRepository newInstance(AuthApiService authApiService,
      UserRepository userRepository) {
    return new AuthRepository(authApiService, userRepository);
  }
}
