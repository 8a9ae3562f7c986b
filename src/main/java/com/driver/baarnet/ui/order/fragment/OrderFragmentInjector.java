package com.driver.baarnet.ui.order.fragment;

import jj.e_2;

import lj.c_2;

import xj.a_2;

@a_2(
    topLevelClass = SignatureFragment.class
)
@e_2(c_2.class)
@zj.e_2
public interface OrderFragmentInjector {
  /**
   * Called from HiltOrderFragment.injectIfNeeded, which casts its fragment to SignatureFragment.
   */
  void inject(SignatureFragment signatureFragment);
}
