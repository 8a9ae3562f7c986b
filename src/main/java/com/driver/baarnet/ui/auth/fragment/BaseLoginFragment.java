/*
 * Base fragment that receives Hilt field injection through LoginFragmentComponent and wraps its
 * context so lookups reach the fragment component. The first onAttach overload to run wraps the
 * host context and calls inject(). inject() obtains the component from the lazily built
 * FragmentComponentManager and calls injectAuthSheetFragment with this fragment. Afterwards
 * getContext() returns the stored wrapper, and onGetLayoutInflater() clones the inflater into a
 * wrapped context. componentContext, disableGetContext and injected are the state these calls
 * share.
 */
package com.driver.baarnet.ui.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AuthSheetFragment. inject() casts this to that type without a check, so other
 * subclasses would fail at injection.
 */
public abstract class BaseLoginFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Created lazily by componentManager().
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in componentManager(); it is final so all threads
   * synchronize on the same object.
   */
  public final Object componentLock = new Object();

  /**
   * Wrapper around the host context, created on the first attach or the first getContext() call
   * and kept for the rest of the instance's life.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from the host context alongside the wrapper. When true, getContext() keeps returning the
   * wrapper after detach.
   */
  public boolean disableGetContext;

  /**
   * Ensures inject() runs its body only once.
   */
  public boolean injected = false;

  /**
   * No listener is registered here; injection is started from onAttach.
   */
  public BaseLoginFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read lets later calls skip the lock. The check repeated under the lock means
    // only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Unlike the other fragment bases, this method is public and final, so callers outside the class
   * can trigger wrapper creation but subclasses cannot change it.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper and the flag are both read from the current host. Later calls see a non-null
      // wrapper and change neither value.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is raised before the component call, so the second onAttach overload's inject()
    // does nothing.
    if (!injected) {
      injected = true;
      ((LoginFragmentComponent) generatedComponent()).injectAuthSheetFragment(UnsafeCasts.<AuthSheetFragment>unsafeCast(this));
    }
  }

  public BaseLoginFragment(int contentLayoutId) {
      super(contentLayoutId);
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels are created through the Hilt component, with the superclass factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a context wrapper tied to this fragment, so inflated views see
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A second attach has to use the same activity the stored wrapper came from; otherwise the
    // state check throws instead of reusing a wrapper built for another activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    // This overload is called from AndroidX's onAttach(Context) when the host has an activity.
    // When that happens it does the setup, and the calls in the other overload become no-ops.
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Also covers hosts whose context is not an activity, where only this overload runs.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. With disableGetContext false this
    // returns null. With it true, the stored wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
