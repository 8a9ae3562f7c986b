/*
 * Base class for a dialog fragment that has its fields injected from a fragment-level Hilt
 * component when it attaches. On attach, ensureContextWrapper wraps the host context, and
 * injectIfNeeded gets the component through componentManager, casts it to OrderDialogInjector and
 * passes this object in as a RecordVoiceDialogFragment. getContext, the layout inflater and the
 * default ViewModel factory all go through the same component, so later lookups see its bindings.
 * The component manager is built lazily and at most once, and the wrapping and the injection each
 * happen once per instance.
 */
package com.driver.baarnet.ui.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOrderDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * The wrapped context that getContext returns. ensureContextWrapper creates it once, and it is
   * kept after detach.
   */
  public ContextWrapper componentContext;

  /**
   * True when the get-context fix flag is disabled. In that case getContext keeps returning the
   * old wrapper after the host context is gone, instead of null.
   */
  public boolean contextInitialized;

  /**
   * Declared volatile so that a manager stored inside the lock is fully visible to threads that
   * read it without taking the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltOrderDialogFragment() {
    super();
  }

  public HiltOrderDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Builds the wrapper only on the first call. Later calls keep the first host, and the Activity
   * check in onAttach(Activity) relies on this.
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
    // Double-checked locking. The unlocked read skips the lock once the manager exists, and the
    // second check stops two racing threads from each creating one.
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
    // The flag is set before injecting, so a second attach or an injection that throws never
    // injects again. The cast throws ClassCastException unless the object really is a
    // RecordVoiceDialogFragment.
    if (!injected) {
      injected = true;
      ((OrderDialogInjector) generatedComponent())
          .injectRecordVoiceDialogFragment((RecordVoiceDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * On a re-attach, the existing wrapper must belong to this same Activity. A different Activity
   * fails checkState with IllegalStateException.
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
   * Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an Activity, so
   * these calls may be repeats. The null check and the injected flag turn repeats into no-ops.
   */
  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Example: after detach with the fix enabled, super.getContext() is null and contextInitialized
   * is false, so this returns null. With the fix disabled, it returns the earlier wrapper.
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
   * Lets ViewModels with Hilt bindings be built from this fragment's component, and hands all
   * other ViewModels to the stock factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning leaves the host's inflater unchanged, so only views this fragment inflates see the
    // context from FragmentComponentManager.c.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
