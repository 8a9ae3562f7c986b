package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderDetailsActivity casts generatedComponent() to this interface before calling inject.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OrderDetailsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OrderDetailsActivityInjector {
	void injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity);
}
