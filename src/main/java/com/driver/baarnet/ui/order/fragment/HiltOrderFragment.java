/*
 * Base class for a fragment that has its fields injected from a fragment-level Hilt component when
 * attached. Attaching wraps the host context and then injects once by casting the lazily created
 * component to OrderFragmentInjector and passing this object in as a SignatureFragment. The same
 * component also backs getContext, the layout inflater and the default ViewModel factory. The
 * manager, the context wrapper and the injection each happen at most once for each instance.
 */
package com.driver.baarnet.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOrderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The wrapper returned from getContext. It is made once and not cleared on detach.
   */
  public ContextWrapper componentContext;

  /**
   * True when the get-context fix flag is disabled. Then a detached fragment's getContext still
   * returns the wrapper rather than null.
   */
  public boolean contextInitialized;

  /**
   * Declared volatile so that the manager published under the lock is visible to unlocked readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltOrderFragment() {
    super();
  }

  public HiltOrderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Creates the wrapper only when none exists, so the first host context stays in use.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component held by this fragment's component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager returned by {@link #componentManager()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation: the lock is taken only while the manager is null, and the inner
    // check keeps two threads from each building one.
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
    // The flag goes up before injection, so re-attaching or a failed injection never injects
    // again. The cast throws unless the object is a SignatureFragment.
    if (!injected) {
      injected = true;
      ((OrderFragmentInjector) generatedComponent())
          .injectSignatureFragment((SignatureFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * A re-attach must use the Activity already held by the wrapper. A different Activity makes
   * checkState throw IllegalStateException.
   */
  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure the Context in the wrapper is the same as the incoming Activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * The superclass may already route through onAttach(Activity), so the calls below can be
   * repeats. Their guards turn a repeat into a no-op.
   */
  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Example: detached with the fix enabled, super.getContext() is null and contextInitialized is
   * false, so this returns null instead of the old wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  /**
   * Routes default ViewModel creation through this component for Hilt-bound ViewModels, and falls
   * back to the stock factory for all others.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the host's inflater as it was. Views inflated here see the context from
    // FragmentComponentManager.c.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
