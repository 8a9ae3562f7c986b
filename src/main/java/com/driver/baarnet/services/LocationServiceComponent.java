/*
 * Entry point installed in ServiceComponent through which LocationServiceBase injects a
 * LocationService's repository fields.
 */
package com.driver.baarnet.services;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LocationService.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface LocationServiceComponent {
  void injectLocationService(LocationService locationService);
}
