package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderCancellationActivity casts generatedComponent() to this type before calling inject once.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OrderCancellationActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OrderCancellationActivityInjector {
	void injectOrderCancellationActivity(OrderCancellationActivity orderCancellationActivity);
}
