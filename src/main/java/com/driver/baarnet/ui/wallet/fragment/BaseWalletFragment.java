/*
 * Provides Hilt injection for WalletFragment and gives it a component-aware context. Each onAttach
 * overload builds the context wrapper from the host context. It then injects once through the
 * lazily created FragmentComponentManager, whose component is cast to WalletFragmentInjector.
 * getContext() returns that wrapper instead of the host context. onGetLayoutInflater() returns an
 * inflater bound to a fresh wrapper. The Activity overload of onAttach also refuses a second
 * attach to a different activity.
 */
package com.driver.baarnet.ui.wallet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseWalletFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach or getContext() call and then kept. initContextWrapper never
   * replaces it once it is set.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper. While it is false, getContext() returns null whenever the base
   * context is null.
   */
  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public BaseWalletFragment() {
    super();
  }

  public BaseWalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    // The null check makes repeated calls from both onAttach overloads and from getContext()
    // harmless.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on lock; with the volatile field, this yields one manager per
    // fragment.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; componentManager() calls it at most once, under lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the cast and the call, so if injection fails it is not attempted
      // again on a later attach.
      injected = true;
      WalletFragmentInjector injector = ((WalletFragmentInjector) generatedComponent());

      // Assumes the runtime object is a WalletFragment, as injectWalletFragment requires.
      WalletFragment walletFragment = UnsafeCasts.unsafeCast(this);

      injector.injectWalletFragment(walletFragment);
    }
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Captured before initContextWrapper runs, so the check can tell a first attach (null) from a
    // repeat attach.
    ContextWrapper wrapper = contextWrapper;

    // Passes when there is no wrapper yet or when FragmentComponentManager.d of the wrapper is this same activity.
    // Re-attaching to a different activity fails because retained fragments are not supported.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be" +
            " retained.");

    // On a repeat attach to the same activity, this call and inject() both return without doing
    // anything.
    initContextWrapper();
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);

    // This overload does no activity check; the wrapper and injection are still set up at most
    // once.
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null; in that case no wrapper is built around a null
    // base.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory so view models it binds come from its component, with the
    // default factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The inflater is cloned, so views this fragment inflates get the context returned by FragmentComponentManager.c
    // rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
