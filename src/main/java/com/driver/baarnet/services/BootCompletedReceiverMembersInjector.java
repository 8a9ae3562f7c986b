package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import dl.c_2;
import mk.e_2;
import mk.j_2;
import mk.r_2;

/**
 * Sets dataStoreRepository on a BootCompletedIntentReceiver. The provider is asked once per
 * injectMembers call.
 */
@e_2
@r_2
public final class BootCompletedReceiverMembersInjector implements hj.g_2<BootCompletedIntentReceiver> {
  public final c_2<DataStoreRepository> dataStoreRepositoryProvider;

  public BootCompletedReceiverMembersInjector(
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static hj.g_2<BootCompletedIntentReceiver> create(
      c_2<DataStoreRepository> dataStoreRepositoryProvider) {
    return new BootCompletedReceiverMembersInjector(dataStoreRepositoryProvider);
  }

  @Override
  public void injectMembers(BootCompletedIntentReceiver instance) {
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and visible from this package.
   */
  @j_2("com.driver.baarnet.services.BootCompletedIntentReceiver.dataStoreRepository")
  public static void injectDataStoreRepository(BootCompletedIntentReceiver instance,
      DataStoreRepository dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }
}
