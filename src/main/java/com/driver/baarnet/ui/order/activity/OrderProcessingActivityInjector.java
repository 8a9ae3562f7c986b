package com.driver.baarnet.ui.order.activity;

/**
 * HiltOrderProcessingActivity casts generatedComponent() to this type, so generatedComponent() must implement it.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = OrderProcessingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OrderProcessingActivityInjector {
	void injectOrderProcessingActivity(OrderProcessingActivity orderProcessingActivity);
}
