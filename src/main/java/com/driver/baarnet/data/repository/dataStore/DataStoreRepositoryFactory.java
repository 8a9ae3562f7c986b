/*
 * Builds DataStoreRepositoryImpl objects from an Android Context provider. get() resolves the
 * Context and passes it to newInstance, which calls the constructor. The factory yields the
 * concrete DataStoreRepositoryImpl type, not DataStoreRepository.
 */
package com.driver.baarnet.data.repository.dataStore;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataStoreRepositoryFactory implements Factory<DataStoreRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public DataStoreRepositoryFactory(Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public DataStoreRepositoryImpl get() {
    // The provider decides which Context arrives, and a new instance is built on each call.
    return newInstance(contextProvider.get());
  }

  public static DataStoreRepositoryFactory create(Provider<Context> contextProvider) {
    return new DataStoreRepositoryFactory(contextProvider);
  }

  public static DataStoreRepositoryImpl newInstance(Context context) {
    return new DataStoreRepositoryImpl(context);
  }
}
