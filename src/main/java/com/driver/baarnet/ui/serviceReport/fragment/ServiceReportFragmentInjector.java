/*
 * Declares the fragment-component entry point through which HiltServiceReportFragment.inject
 * passes a ServiceReportFragment for member injection.
 */
package com.driver.baarnet.ui.serviceReport.fragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServiceReportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceReportFragmentInjector {
  void injectServiceReportFragment(ServiceReportFragment serviceReportFragment);
}
