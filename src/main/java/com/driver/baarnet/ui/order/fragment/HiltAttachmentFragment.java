/*
 * Base class for a fragment that gets its fields from a fragment-level Hilt component on attach.
 * The attach callbacks first wrap the host context, then inject once by casting the lazily built
 * component to AttachmentFragmentInjector and passing this object in as an AttachmentFragment.
 * Context lookups, inflated views and default ViewModel creation are all routed through that same
 * component. The manager, the wrapper and the injection are each created or run at most once per
 * instance.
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

public abstract class HiltAttachmentFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext call, and still held after the fragment detaches.
   */
  public ContextWrapper componentContext;

  /**
   * Set when the get-context fix flag is disabled, which makes getContext return the stale wrapper
   * instead of null once the fragment is detached.
   */
  public boolean contextInitialized;

  /**
   * Declared volatile so that an unlocked read sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltAttachmentFragment() {
    super();
  }

  public HiltAttachmentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call creates the wrapper, which pins it to the first host context.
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
    // First check without the lock for speed, and a second check under componentLock so only one
    // manager is ever stored.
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
    // Setting the flag first means a repeated attach, or an exception thrown during injection,
    // never injects twice. The explicit cast throws unless the object is an AttachmentFragment.
    if (!injected) {
      injected = true;
      ((AttachmentFragmentInjector) generatedComponent())
          .injectAttachmentFragment((AttachmentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Checks that a re-attach uses the same Activity that the wrapper was built from. Otherwise
   * checkState throws IllegalStateException.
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
   * The superclass call may already run onAttach(Activity). The guards in ensureContextWrapper and
   * injectIfNeeded make that repeat harmless.
   */
  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Example: once detached with the fix enabled, the host context is null and contextInitialized
   * is false, so the result is null.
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
   * Wraps the default factory so Hilt-bound ViewModels come from this component, and defers all
   * others to the superclass factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the host's inflater unchanged. Views inflated here use the context from
    // FragmentComponentManager.c.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
