package com.driver.baarnet.ui.notificationsReceived.fragment;

import jj.e_2;

@e_2(lj.c_2.class)
@xj.a_2(topLevelClass = NotificationsReceivedFragment.class)
@zj.e_2
public interface NotificationsReceivedFragmentInjector {
	/**
	 * injectFragment casts i() to this type, so i() must implement it or the cast throws.
	 */
	void inject(NotificationsReceivedFragment notificationsReceivedFragment);
}
