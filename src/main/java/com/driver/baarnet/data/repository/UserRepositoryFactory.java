/*
 * Builds UserRepository instances from a UserApiService provider and a DataStoreRepository
 * provider. get() resolves both, service first, and passes them to newInstance, the only caller of
 * the UserRepository constructor. create() wraps the two providers in a factory, and newInstance()
 * serves callers that already hold both dependencies.
 */
package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.UserApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRepositoryFactory implements Factory<UserRepository> {
  public final Provider<UserApiService> userApiServiceProvider;

  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public UserRepositoryFactory(Provider<UserApiService> userApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Each call yields a distinct UserRepository. Whether the API service and data store are
    // shared across them is up to the two providers.
    return newInstance(userApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static UserRepositoryFactory create(Provider<UserApiService> userApiServiceProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new UserRepositoryFactory(userApiServiceProvider, dataStoreRepositoryProvider);
  }

  public static UserRepository newInstance(UserApiService userApiService,
      DataStoreRepository dataStoreRepository) {
    return new UserRepository(userApiService, dataStoreRepository);
  }
}
