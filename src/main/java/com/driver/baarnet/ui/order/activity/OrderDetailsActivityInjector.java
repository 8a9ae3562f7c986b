package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderDetailsActivity casts i() to this interface before calling inject.
 */
@jj.e_2(lj.a_2.class)
@xj.a_2(topLevelClass = OrderDetailsActivity.class)
@zj.e_2
public interface OrderDetailsActivityInjector {
	void inject(OrderDetailsActivity orderDetailsActivity);
}
