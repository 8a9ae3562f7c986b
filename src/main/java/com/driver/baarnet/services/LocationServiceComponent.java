package com.driver.baarnet.services;

/**
 * LocationServiceBase casts its component to this type and injects through it once.
 */
@jj.e_2(lj.d_2.class)
@xj.a_2(topLevelClass = LocationService.class)
@zj.e_2
public interface LocationServiceComponent {
  void injectLocationService(LocationService locationService);
}
