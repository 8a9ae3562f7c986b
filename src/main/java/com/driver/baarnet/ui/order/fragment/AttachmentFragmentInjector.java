/*
 * Entry point in the fragment component. HiltAttachmentFragment casts its component to this type
 * and calls it once to fill an AttachmentFragment's fields.
 */
package com.driver.baarnet.ui.order.fragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AttachmentFragment.class
)
@InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AttachmentFragmentInjector {
  void injectAttachmentFragment(AttachmentFragment attachmentFragment);
}
