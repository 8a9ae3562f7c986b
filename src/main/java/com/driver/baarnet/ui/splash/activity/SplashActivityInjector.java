package com.driver.baarnet.ui.splash.activity;

/**
 * Injection entry point for SplashActivity; BaseSplashActivity casts generatedComponent() to this type.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SplashActivity.class
)
public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
