/*
 * Entry point in the fragment component; FinancialTransactionsFragmentBase casts its component to
 * this to inject a FinancialTransactionsFragment.
 */
package com.driver.baarnet.ui.finance.fragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FinancialTransactionsFragment.class
)
public interface FinancialTransactionsFragmentInjector {
  void injectFinancialTransactionsFragment(FinancialTransactionsFragment financialTransactionsFragment);
}
