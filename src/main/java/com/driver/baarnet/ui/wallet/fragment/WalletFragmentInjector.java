package com.driver.baarnet.ui.wallet.fragment;

import jj.e_2;

import lj.c_2;

/**
 * Injection entry point for WalletFragment; BaseWalletFragment casts i() to this type.
 */
@zj.e_2
@e_2(c_2.class)
@xj.a_2(
    topLevelClass = WalletFragment.class
)
public interface WalletFragmentInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
