/*
 * Entry point installed in SingletonComponent that lets BootCompletedReceiverBase fill a
 * BootCompletedIntentReceiver's fields from application-level bindings.
 */
package com.driver.baarnet.services;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BootCompletedIntentReceiver.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BootCompletedReceiverComponent {
  void injectBootCompletedIntentReceiver(BootCompletedIntentReceiver receiver);
}
