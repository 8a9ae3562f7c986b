package com.driver.baarnet.services;

/**
 * BootCompletedReceiverBase casts its component to this type to inject the receiver.
 */
@jj.e_2(yj.a_2.class)
@xj.a_2(topLevelClass = BootCompletedIntentReceiver.class)
@zj.e_2
public interface BootCompletedReceiverComponent {
  void injectBootCompletedIntentReceiver(BootCompletedIntentReceiver receiver);
}
