package com.driver.baarnet.ui.main.activity;

@zj.e_2
@jj.e_2(lj.a_2.class)
@xj.a_2(
    topLevelClass = MainActivity.class
)
public interface MainActivityInjector {
  /**
   * Called from MainActivityBase.injectIfNecessary, at most once per activity instance.
   */
  void injectMainActivity(MainActivity mainActivity);
}
