/*
 * Fragment-component entry point whose single method injects a HomeFragment; HomeFragmentBase uses
 * it.
 */
package com.driver.baarnet.ui.home.fragment;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
