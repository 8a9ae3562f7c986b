package com.driver.baarnet.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@nj.b_2
public abstract class BootCompletedReceiverBase extends BroadcastReceiver {
  public volatile boolean injected = false;

  public final Object lock = new Object();

  /**
   * Double-checked on the volatile flag, so injection runs once. The flag is set only after
   * injection returns, so a thrown injection is tried again on the next broadcast.
   */
  public void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((BootCompletedReceiverComponent) rj.e_2.a(context)).injectBootCompletedIntentReceiver((BootCompletedIntentReceiver) zj.i_2.a(this));
          injected = true;
        }
      }
    }
  }

  @Override
  @i.i_2
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
