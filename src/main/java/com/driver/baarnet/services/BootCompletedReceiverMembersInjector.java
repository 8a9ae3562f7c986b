/*
 * Fills the dataStoreRepository field of a BootCompletedIntentReceiver. injectMembers resolves a
 * DataStoreRepository from the stored provider and hands it to the static
 * injectDataStoreRepository, which writes the field directly. create() wraps the provider in a new
 * injector.
 */
package com.driver.baarnet.services;

import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BootCompletedReceiverMembersInjector implements dagger.MembersInjector<BootCompletedIntentReceiver> {
  public final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public BootCompletedReceiverMembersInjector(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  public static dagger.MembersInjector<BootCompletedIntentReceiver> create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new BootCompletedReceiverMembersInjector(dataStoreRepositoryProvider);
  }

  @Override
  public void injectMembers(BootCompletedIntentReceiver instance) {
    // The provider is resolved on every call, so each injected receiver gets whatever the provider
    // returns at that moment.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.driver.baarnet.services.BootCompletedIntentReceiver.dataStoreRepository")
  public static void injectDataStoreRepository(BootCompletedIntentReceiver instance,
      DataStoreRepository dataStoreRepository) {
    // This direct assignment requires the field to be non-private and visible from this package.
    instance.dataStoreRepository = dataStoreRepository;
  }
}
