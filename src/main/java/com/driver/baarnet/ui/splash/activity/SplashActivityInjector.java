package com.driver.baarnet.ui.splash.activity;

/**
 * Injection entry point for SplashActivity; BaseSplashActivity casts i() to this type.
 */
@zj.e_2
@jj.e_2(lj.a_2.class)
@xj.a_2(
    topLevelClass = SplashActivity.class
)
public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
