package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderCancellationActivity casts i() to this type before calling inject once.
 */
@jj.e_2(lj.a_2.class)
@xj.a_2(topLevelClass = OrderCancellationActivity.class)
@zj.e_2
public interface OrderCancellationActivityInjector {
	void inject(OrderCancellationActivity orderCancellationActivity);
}
