/*
 * Entry point in the Hilt fragment component whose only method injects an AuthFragment's fields;
 * BaseAuthFragment.inject() calls it.
 */
package com.driver.baarnet.ui.auth.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthFragmentComponent {
  void injectAuthFragment(AuthFragment authFragment);
}
