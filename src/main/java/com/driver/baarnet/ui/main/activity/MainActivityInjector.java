/*
 * Activity-component entry point whose one method injects a MainActivity; MainActivityBase casts
 * its component to this type.
 */
package com.driver.baarnet.ui.main.activity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainActivity.class
)
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
