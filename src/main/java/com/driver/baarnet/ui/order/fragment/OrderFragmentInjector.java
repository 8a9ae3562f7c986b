/*
 * Entry point in the fragment component. HiltOrderFragment casts its component to this type and
 * calls it once to fill a SignatureFragment's fields.
 */
package com.driver.baarnet.ui.order.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SignatureFragment.class
)
@InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OrderFragmentInjector {
  void injectSignatureFragment(SignatureFragment signatureFragment);
}
