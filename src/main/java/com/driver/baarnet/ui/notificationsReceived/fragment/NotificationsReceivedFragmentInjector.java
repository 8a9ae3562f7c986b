package com.driver.baarnet.ui.notificationsReceived.fragment;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NotificationsReceivedFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NotificationsReceivedFragmentInjector {
	/**
	 * injectFragment casts generatedComponent() to this type, so generatedComponent() must implement it or the cast throws.
	 */
	void injectNotificationsReceivedFragment(NotificationsReceivedFragment notificationsReceivedFragment);
}
