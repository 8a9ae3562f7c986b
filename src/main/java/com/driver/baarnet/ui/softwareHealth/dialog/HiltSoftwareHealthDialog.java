/*
 * Gives a DialogFragment a Hilt fragment component and injects it on attach. Each onAttach runs
 * initContext and then inject. inject obtains the component through the lazily built
 * componentManager and passes this instance, as a SoftwareHealthDialogFragment, to the
 * SoftwareHealthDialogInjector entry point. getContext, inflation and the default ViewModel
 * factory reuse that component. The componentContext null check and the injected flag turn
 * repeated attaches into no-ops after the first.
 */
package com.driver.baarnet.ui.softwareHealth.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSoftwareHealthDialog extends DialogFragment implements GeneratedComponentManagerHolder {
	public ContextWrapper componentContext;

	public boolean disableGetContextFix;

	/**
	 * volatile so that a manager created under componentManagerLock is fully visible to threads
	 * that read it without locking.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	/**
	 * Set ahead of the injector call and never cleared, so injection runs at most once per
	 * instance.
	 */
	public boolean injected = false;

	public HiltSoftwareHealthDialog() {
	}


	public HiltSoftwareHealthDialog(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	@CallSuper
	public void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		inject();
	}

	@Override
	@CallSuper
	@MainThread
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// Passes on the first attach, when the wrapper is null. On a later attach it fails unless
		// the wrapper resolves to this same activity.
		Preconditions.checkState(wrapper == null
				|| FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContext();
		inject();
	}

	@Override
	public Context getContext() {
		// Not attached yet: report no context unless the fix is disabled
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		// If disableGetContextFix is true, the wrapper already exists, so a detached fragment gets
		// that earlier wrapper rather than null.
		initContext();
		return componentContext;
	}

	private void initContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper per call, separate from componentContext.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager. This method can be overridden to return a different component
	 * manager.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public void inject() {
		if (!injected) {
			injected = true;
			((SoftwareHealthDialogInjector) generatedComponent())
					.injectSoftwareHealthDialogFragment(UnsafeCasts.<SoftwareHealthDialogFragment>unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}
}
