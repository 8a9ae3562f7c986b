/*
 * Fragment-component entry point that injects a MapFragment for MapFragmentBase.
 */
package com.driver.baarnet.ui.map.fragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MapFragment.class
)
public interface MapFragmentInjector {
  void injectMapFragment(MapFragment mapFragment);
}
