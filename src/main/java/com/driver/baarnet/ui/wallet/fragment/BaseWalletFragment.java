package com.driver.baarnet.ui.wallet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import i.l0_2;

import rj.g_2;

import zj.d_2;
import zj.i_2;

/**
 * Abstract base for WalletFragment. Injection runs on attach, and the context exposed to callers
 * is the wrapper.
 */
public abstract class BaseWalletFragment extends Fragment implements d_2 {
  public ContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile g_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public BaseWalletFragment() {
    super();
  }

  public BaseWalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    // The wrapper and contextFixEnabled are set on the first call only; later calls reuse them
    // even if attached again.
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      contextFixEnabled = mj.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object i() {
    return G().i();
  }

  @Override
  public final g_2 G() {
    // Double-checked locking on a volatile field, so concurrent callers get the same single
    // instance.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public void inject() {
    // The flag keeps repeated onAttach calls from injecting twice; it stays set even if injection
    // throws.
    if (!injected) {
      injected = true;
      WalletFragmentInjector injector = ((WalletFragmentInjector) i());

      WalletFragment walletFragment = i_2.a(this);

      injector.injectWalletFragment(walletFragment);
    }
  }

  @Override
  @i.i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;

    // Passes when there is no wrapper yet or when g_2.d of the wrapper is this same activity.
    // Re-attaching to a different activity fails because retained fragments are not supported.
    zj.f_2.d(wrapper == null
        || g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.");

    initContextWrapper();
    inject();
  }

  @Override
  @i.i_2
  public void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless contextFixEnabled is set; otherwise it returns the
    // wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The inflater is cloned, so views this fragment inflates get the context returned by g_2.c
    // rather than the plain host context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
