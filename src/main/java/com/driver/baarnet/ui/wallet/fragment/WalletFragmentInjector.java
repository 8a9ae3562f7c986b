package com.driver.baarnet.ui.wallet.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Injection entry point for WalletFragment; BaseWalletFragment casts generatedComponent() to this type.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WalletFragment.class
)
public interface WalletFragmentInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
