package com.driver.baarnet.ui.order.dialog;

import jj.e_2;

import lj.c_2;

import xj.a_2;

@a_2(
    topLevelClass = RecordVoiceDialogFragment.class
)
@e_2(c_2.class)
@zj.e_2
public interface OrderDialogInjector {
  /**
   * Called from HiltOrderDialogFragment.injectIfNeeded after the component is cast to this
   * interface.
   */
  void inject(RecordVoiceDialogFragment recordVoiceDialogFragment);
}
