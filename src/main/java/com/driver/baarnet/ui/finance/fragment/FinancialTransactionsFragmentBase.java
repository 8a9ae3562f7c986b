package com.driver.baarnet.ui.finance.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import rj.g_2;

import zj.f_2;
import zj.i_2;

public abstract class FinancialTransactionsFragmentBase extends Fragment implements zj.d_2 {
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in G() never sees a half-built manager.
   */
  public volatile g_2 componentManager;

  public final Object componentLock = new Object();

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final g_2 G() {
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
   * Creates the component manager for this fragment.
   */
  public g_2 createComponentManager() {
    return new g_2(this);
  }

  public boolean injected = false;

  // Requests member injection only once.
  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, because both onAttach overloads call this and the Context overload
      // in androidx also invokes the Activity one.
      injected = true;
      ((FinancialTransactionsFragmentInjector) i()).injectFinancialTransactionsFragment((FinancialTransactionsFragment) i_2.a(this));
    }
  }

  @Override
  public final Object i() {
    return G().i();
  }

  @i.i_2
  @Override
  @i.l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on first attach or on reattach to the same activity. A cached componentContext from
    // another activity would fail this check.
    f_2.d(wrapper == null || g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  public FinancialTransactionsFragmentBase() {
    super();
  }

  public FinancialTransactionsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @i.i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the flag is false. When the flag is true, a detached
    // fragment still gets its cached context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  private void initComponentContext() {
    // Built once. Later attaches keep the first context, which is why onAttach(Activity) compares
    // activities.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = mj.a_2.a(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so the inflater from super is left untouched and only this fragment's copy carries
    // the new context.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }
}
