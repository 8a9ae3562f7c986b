package com.driver.baarnet.ui.order.fragment;

import jj.e_2;

import lj.c_2;

import xj.a_2;

@a_2(
    topLevelClass = RemittanceFragment.class
)
@e_2(c_2.class)
@zj.e_2
public interface RemittanceFragmentInjector {
  /**
   * Called from HiltRemittanceFragment.injectIfNeeded with the fragment cast to
   * RemittanceFragment.
   */
  void inject(RemittanceFragment remittanceFragment);
}
