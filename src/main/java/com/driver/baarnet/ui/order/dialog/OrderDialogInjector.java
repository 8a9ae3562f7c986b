/*
 * Entry point installed in the fragment component. Because the component implements it,
 * HiltOrderDialogFragment can cast to it and inject a RecordVoiceDialogFragment.
 */
package com.driver.baarnet.ui.order.dialog;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecordVoiceDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OrderDialogInjector {
  void injectRecordVoiceDialogFragment(RecordVoiceDialogFragment recordVoiceDialogFragment);
}
