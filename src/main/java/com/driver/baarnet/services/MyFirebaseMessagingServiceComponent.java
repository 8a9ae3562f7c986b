package com.driver.baarnet.services;

@jj.e_2(lj.d_2.class)
@xj.a_2(topLevelClass = MyFirebaseMessagingService.class)
@zj.e_2
public interface MyFirebaseMessagingServiceComponent {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
