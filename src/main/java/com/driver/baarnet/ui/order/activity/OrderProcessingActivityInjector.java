package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderProcessingActivity casts i() to this type, so i() must implement it.
 */
@jj.e_2(lj.a_2.class)
@xj.a_2(topLevelClass = OrderProcessingActivity.class)
@zj.e_2
public interface OrderProcessingActivityInjector {
	void inject(OrderProcessingActivity orderProcessingActivity);
}
