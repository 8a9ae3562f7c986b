/*
 * Entry point in the Hilt fragment component whose only method injects a CargosReservedFragment's
 * fields; BaseCargosReservedFragment.inject() calls it.
 */
package com.driver.baarnet.ui.cargo.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CargosReservedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CargosReservedFragmentComponent {
  void injectCargosReservedFragment(CargosReservedFragment cargosReservedFragment);
}
