package com.driver.baarnet.ui.map.fragment;

@zj.e_2
@jj.e_2(lj.c_2.class)
@xj.a_2(
    topLevelClass = MapFragment.class
)
public interface MapFragmentInjector {
  /**
   * Called from MapFragmentBase.injectIfNecessary, at most once per fragment instance.
   */
  void injectMapFragment(MapFragment mapFragment);
}
