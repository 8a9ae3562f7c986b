package com.driver.baarnet.data.repository.dataStore;

import android.content.Context;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Builds a DataStoreRepositoryImpl from a Context. Every get() creates a new instance rather than
 * reusing one.
 */
@e_2
@r_2
@s_2
public final class DataStoreRepositoryFactory implements h_2<DataStoreRepositoryImpl> {
  public final c_2<Context> contextProvider;

  public DataStoreRepositoryFactory(c_2<Context> contextProvider) {this.contextProvider = contextProvider;}

  @Override
  public DataStoreRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreRepositoryFactory create(c_2<Context> contextProvider) {
    return new DataStoreRepositoryFactory(contextProvider);
  }

  public static DataStoreRepositoryImpl newInstance(Context context) {
    return new DataStoreRepositoryImpl(context);
  }
}
