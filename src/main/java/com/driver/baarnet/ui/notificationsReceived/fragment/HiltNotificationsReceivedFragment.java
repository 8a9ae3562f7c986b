package com.driver.baarnet.ui.notificationsReceived.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import i.l0_2;

import rj.g_2;

import zj.d_2;
import zj.f_2;
import zj.i_2;

/**
 * Gets its dependencies through injectFragment on attach. The wrapper context is built once and
 * kept for the fragment's lifetime.
 */
public abstract class HiltNotificationsReceivedFragment extends o_2
        implements d_2 {
    public ContextWrapper componentContext;
    public boolean hasHostContext;
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltNotificationsReceivedFragment() { }

    public HiltNotificationsReceivedFragment(
            int contentLayoutId) {
        super(contentLayoutId);
    }

    @i.i_2
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before ensureComponentContext
        // reads it.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @l0_2
    @Override
    @i.i_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes to f_2.d whether this is the first attach or the same activity as the one behind
        // the existing wrapper.
        f_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Runs its body only once. hasHostContext is read at the same moment and never refreshed, even
     * if later attaches see a different host.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasHostContext = mj.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No context is handed out while detached unless the flag read on attach allows it.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here use a clone bound to the context g_2.c returns, not the inflater's
        // own context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    public g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public final Object i() {
        return G().i();
    }

    @Override
    public final g_2 G() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built manager, and at most one is created.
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
        // Both onAttach overloads call this. The flag is set before inject, so a repeated or
        // re-entrant call injects only once.
        if (!injected) {
            injected = true;
            ((NotificationsReceivedFragmentInjector) i())
                    .inject(i_2.a(this));
        }
    }
}
