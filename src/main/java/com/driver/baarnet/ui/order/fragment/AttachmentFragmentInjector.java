package com.driver.baarnet.ui.order.fragment;

import jj.e_2;

import lj.c_2;

import xj.a_2;

@a_2(
    topLevelClass = AttachmentFragment.class
)
@e_2(c_2.class)
@zj.e_2
public interface AttachmentFragmentInjector {
  /**
   * Called from HiltAttachmentFragment.injectIfNeeded with the fragment cast to
   * AttachmentFragment.
   */
  void inject(AttachmentFragment attachmentFragment);
}
