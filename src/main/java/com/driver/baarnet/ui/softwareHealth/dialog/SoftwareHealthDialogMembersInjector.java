/*
 * Fills the notificationEventBus field of a SoftwareHealthDialogFragment. create wraps the
 * provider, and injectMembers takes one bus from it per call and writes it through the static
 * setter.
 */
package com.driver.baarnet.ui.softwareHealth.dialog;

import com.driver.baarnet.services.NotificationEventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SoftwareHealthDialogMembersInjector implements MembersInjector<SoftwareHealthDialogFragment> {
  /**
   * Held, not resolved, so each injectMembers call asks the provider afresh.
   */
  public final Provider<NotificationEventBus> notificationEventBusProvider;

  public SoftwareHealthDialogMembersInjector(
      Provider<NotificationEventBus> notificationEventBusProvider) {
    this.notificationEventBusProvider = notificationEventBusProvider;
  }

  public static MembersInjector<SoftwareHealthDialogFragment> create(
      Provider<NotificationEventBus> notificationEventBusProvider) {
    return new SoftwareHealthDialogMembersInjector(notificationEventBusProvider);
  }

  @Override
  public void injectMembers(SoftwareHealthDialogFragment instance) {
    // Whether separate dialogs receive the same bus depends on the provider's binding scope, since
    // get is called once per injected instance.
    injectNotificationEventBus(instance, notificationEventBusProvider.get());
  }

  @InjectedFieldSignature("com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogFragment.notificationEventBus")
  public static void injectNotificationEventBus(SoftwareHealthDialogFragment instance,
      NotificationEventBus notificationEventBus) {
    // A plain field assignment, so notificationEventBus must be non-private in
    // SoftwareHealthDialogFragment. A later injection simply overwrites it.
    instance.notificationEventBus = notificationEventBus;
  }
}
