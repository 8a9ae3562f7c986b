/*
 * Adds Hilt injection to a fragment. On attach it wraps the host context in a component-aware
 * wrapper, then injects the concrete NotificationsReceivedFragment once through the generated
 * component. componentManager lazily builds a single FragmentComponentManager. generatedComponent
 * delegates to that manager, and injectFragment casts its result to
 * NotificationsReceivedFragmentInjector. getContext and onGetLayoutInflater hand out the wrapped
 * context, so callers and inflated views see it instead of the raw host context.
 */
package com.driver.baarnet.ui.notificationsReceived.fragment;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNotificationsReceivedFragment extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureComponentContext and then reused. onAttach(Activity) compares its
     * activity with the one found behind this wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the FragmentGetContextFix flag when the wrapper is first built. When true,
     * getContext still returns the wrapper after the fragment detaches.
     */
    public boolean hasHostContext;
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Fragment.onAttach(Context) forwards to onAttach(Activity) when there is a host activity, so
     * both overloads can reach injectFragment. This flag makes the later call do nothing.
     */
    public boolean injected = false;

    public HiltNotificationsReceivedFragment() { }

    public HiltNotificationsReceivedFragment(
            int contentLayoutId) {
        super(contentLayoutId);
    }

    @androidx.annotation.CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Runs after super.onAttach and after the wrapper exists, so the component is created for
        // an attached fragment.
        injectFragment();
    }

    @MainThread
    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes to Preconditions.d whether this is the first attach or the same activity as the one behind
        // the existing wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Placed after the check, so a first attach with a null wrapper passes and the wrapper is
        // created only then.
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Both fields are set together and only on the first call. A later attach to the same activity
     * keeps the original wrapper.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHostContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No context is handed out while detached unless the flag read on attach allows it.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }

        // Reached when attached, or when detached with hasHostContext true. In the detached case
        // the wrapper from an earlier attach is returned.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed as the delegate for the Hilt fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here use a clone bound to the context FragmentComponentManager.c returns, not the inflater's
        // own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Called at most once, inside the lock in componentManager. An override changes the manager
     * that all injection goes through.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null test inside componentLock stops two threads from
        // each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectFragment() {
        if (!injected) {
            // Set before the inject call, so a throwing injection is not retried on the next
            // attach.
            injected = true;
            ((NotificationsReceivedFragmentInjector) generatedComponent())
                    .injectNotificationsReceivedFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
