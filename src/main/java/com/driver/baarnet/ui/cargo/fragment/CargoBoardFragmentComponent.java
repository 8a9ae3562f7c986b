/*
 * Entry point in the Hilt fragment component whose only method injects a CargoBoardFragment's
 * fields; BaseCargoBoardFragment.inject() calls it.
 */
package com.driver.baarnet.ui.cargo.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CargoBoardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CargoBoardFragmentComponent {
  void injectCargoBoardFragment(CargoBoardFragment cargoBoardFragment);
}
