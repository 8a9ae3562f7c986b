package com.driver.baarnet.ui.finance.fragment;

@zj.e_2
@jj.e_2(lj.c_2.class)
@xj.a_2(
    topLevelClass = FinancialReportsFragment.class
)
public interface FinancialReportsFragmentInjector {
  /**
   * Called from FinancialReportsFragmentBase.injectIfNecessary, at most once per fragment
   * instance.
   */
  void injectFinancialReportsFragment(FinancialReportsFragment financialReportsFragment);
}
