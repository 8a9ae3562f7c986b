package com.driver.baarnet.ui.order.activity;

/**
 * HiltNewOrderActivity casts generatedComponent() to this interface, so a mismatch throws ClassCastException.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NewOrderActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NewOrderActivityInjector {
	void injectNewOrderActivity(NewOrderActivity newOrderActivity);
}
