/*
 * Entry point installed in ServiceComponent; MyFirebaseMessagingServiceBase casts its component to
 * this type to inject a MyFirebaseMessagingService.
 */
package com.driver.baarnet.services;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MyFirebaseMessagingServiceComponent {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
