package com.driver.baarnet.ui.order.activity;

/**
 * HiltNewOrderActivity casts i() to this interface, so a mismatch throws ClassCastException.
 */
@jj.e_2(lj.a_2.class)
@xj.a_2(topLevelClass = NewOrderActivity.class)
@zj.e_2
public interface NewOrderActivityInjector {
	void inject(NewOrderActivity newOrderActivity);
}
