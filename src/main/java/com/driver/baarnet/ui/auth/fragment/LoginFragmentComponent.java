/*
 * Entry point in the Hilt fragment component whose only method injects an AuthSheetFragment;
 * BaseLoginFragment.inject() calls it.
 */
package com.driver.baarnet.ui.auth.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragmentComponent {
  void injectAuthSheetFragment(AuthSheetFragment fragment);
}
