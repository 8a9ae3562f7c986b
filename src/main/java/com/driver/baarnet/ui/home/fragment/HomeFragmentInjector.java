package com.driver.baarnet.ui.home.fragment;

@zj.e_2
@jj.e_2(lj.c_2.class)
@xj.a_2(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentInjector {
  /**
   * Called from HomeFragmentBase.injectIfNecessary, at most once per fragment instance.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}
