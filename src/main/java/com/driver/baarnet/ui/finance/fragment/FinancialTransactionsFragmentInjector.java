package com.driver.baarnet.ui.finance.fragment;

@zj.e_2
@jj.e_2(lj.c_2.class)
@xj.a_2(
    topLevelClass = FinancialTransactionsFragment.class
)
public interface FinancialTransactionsFragmentInjector {
  /**
   * Called from FinancialTransactionsFragmentBase.injectIfNecessary, at most once per fragment
   * instance.
   */
  void injectFinancialTransactionsFragment(FinancialTransactionsFragment financialTransactionsFragment);
}
