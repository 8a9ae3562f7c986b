/*
 * Base BroadcastReceiver whose onReceive first injects the receiver's dependencies through the
 * application-wide BootCompletedReceiverComponent. Subclasses that override onReceive must call
 * super so that injection runs.
 */
package com.driver.baarnet.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker
public abstract class BootCompletedReceiverBase extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object lock = new Object();

  /**
   * Double-checked locking on the volatile flag means repeated or concurrent broadcasts inject at
   * most once. The cast assumes this object is a BootCompletedIntentReceiver.
   */
  public void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((BootCompletedReceiverComponent) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompletedIntentReceiver((BootCompletedIntentReceiver) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
