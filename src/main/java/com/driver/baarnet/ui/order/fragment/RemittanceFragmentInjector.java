/*
 * Entry point installed in the fragment component, which is what makes casting that component to
 * this interface valid. Its single method fills an OrderSummaryFragment's injected fields.
 */
package com.driver.baarnet.ui.order.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrderSummaryFragment.class
)
@InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RemittanceFragmentInjector {
  /**
   * Called from HiltRemittanceFragment.injectIfNeeded with the fragment cast to
   * OrderSummaryFragment.
   */
  void injectOrderSummaryFragment(OrderSummaryFragment remittanceFragment);
}
