package com.driver.baarnet.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import i.l0_2;

import mj.a_2;

import rj.g_2;

import zj.d_2;
import zj.f_2;
import zj.i_2;

public abstract class HiltRemittanceFragment extends Fragment implements d_2 {
  public ContextWrapper componentContext;

  public boolean contextInitialized;

  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltRemittanceFragment() {
    super();
  }

  public HiltRemittanceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    // Only the first call with a null wrapper builds it and sets contextInitialized. Later calls
    // leave both as they are.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component held by this fragment's component manager.
   */
  @Override
  public final Object i() {
    return G().i();
  }

  /**
   * Creates the component manager returned by {@link #G()}.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  @Override
  public final g_2 G() {
    // Volatile plus a second null check under the lock ensures createComponentManager runs at most
    // once per instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this fragment through its entry point, only the first time it is called.
   */
  public void injectIfNeeded() {
    // The flag goes up before injecting, so repeated onAttach calls or a thrown exception never
    // inject twice. The cast requires a RemittanceFragment.
    if (!injected) {
      injected = true;
      ((RemittanceFragmentInjector) i())
          .inject((RemittanceFragment) i_2.a(this));
    }
  }

  @Override
  @i.i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure the Context in the wrapper is the same as the incoming Activity.
    f_2.d(
        componentContext == null
            || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Follows the check so the check only tests a wrapper from an earlier attach. A first attach
    // always passes.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @i.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns null only without a base context and with contextInitialized false. Once the flag is
    // true, the wrapper is returned after detach too.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory resolves its own view models and falls back to the default factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the host's inflater untouched, so only this fragment's views get the context
    // from g_2.c.
    return inflater.cloneInContext(
        g_2.c(inflater, this));
  }
}
