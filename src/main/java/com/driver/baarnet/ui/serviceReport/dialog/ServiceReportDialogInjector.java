/*
 * Declares the fragment-component entry point through which HiltServiceReportDialog.inject hands
 * itself, as an OrderFilterDialogFragment, over for member injection.
 */
package com.driver.baarnet.ui.serviceReport.dialog;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderFilterDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceReportDialogInjector {
  void injectOrderFilterDialogFragment(OrderFilterDialogFragment orderFilterDialogFragment);
}
