/*
 * Entry point installed in the fragment component; its one method injects a
 * FinancialReportsFragment, and the base class casts its component to it.
 */
package com.driver.baarnet.ui.finance.fragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FinancialReportsFragment.class
)
public interface FinancialReportsFragmentInjector {
  void injectFinancialReportsFragment(FinancialReportsFragment financialReportsFragment);
}
