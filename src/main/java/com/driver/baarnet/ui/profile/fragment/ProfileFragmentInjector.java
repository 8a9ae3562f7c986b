/*
 * Declares the entry point, installed in the fragment component, through which
 * HiltProfileFragment.inject passes a ProfileFragment for member injection.
 */
package com.driver.baarnet.ui.profile.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragmentInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
