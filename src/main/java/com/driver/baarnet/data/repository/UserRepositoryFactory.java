package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.UserApiService;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds a UserRepository from the user API service and the DataStoreRepository.
 * AuthRepositoryFactory also takes a UserRepository provider, so AuthRepository depends on this
 * type.
 */
@e_2
@r_2
@s_2
public final class UserRepositoryFactory implements h_2<UserRepository> {
  public final c_2<UserApiService> userApiServiceProvider;

  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public UserRepositoryFactory(c_2<UserApiService> userApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The API service is fetched before the data store, following argument order.
    return newInstance(userApiServiceProvider.get(), dataStoreRepositoryProvider.get());
  }

  public static UserRepositoryFactory create(c_2<UserApiService> userApiServiceProvider,
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    return new UserRepositoryFactory(userApiServiceProvider, dataStoreRepositoryProvider);
  }

  public static UserRepository newInstance(UserApiService userApiService,
      DataStoreRepository dataStoreRepository) {
    return new UserRepository(userApiService, dataStoreRepository);
  }
}
