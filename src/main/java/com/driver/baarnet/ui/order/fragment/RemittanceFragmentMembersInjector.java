/*
 * Fills the imageLoading field of an OrderSummaryFragment with an ImageLoader taken from the
 * Provider given to the constructor or to create.
 */
package com.driver.baarnet.ui.order.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.image.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RemittanceFragmentMembersInjector implements MembersInjector<OrderSummaryFragment> {
  /**
   * Read again on each injectMembers call, never cached here.
   */
  public final Provider<ImageLoader> imageLoaderProvider;

  public RemittanceFragmentMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OrderSummaryFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new RemittanceFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(OrderSummaryFragment instance) {
    // Calls get on every injection, so whether fragments share one ImageLoader depends on how it
    // is bound.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance. The annotation names the
   * field this method writes.
   */
  @InjectedFieldSignature("com.driver.baarnet.ui.order.fragment.OrderSummaryFragment.imageLoading")
  public static void injectImageLoading(OrderSummaryFragment instance, ImageLoader imageLoading) {
    instance.imageLoading = imageLoading;
  }
}
