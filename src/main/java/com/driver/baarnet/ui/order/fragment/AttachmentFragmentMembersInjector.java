/*
 * Fills the imageLoading field of an AttachmentFragment with an ImageLoader taken from the
 * Provider passed to the constructor or to create.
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
public final class AttachmentFragmentMembersInjector implements MembersInjector<AttachmentFragment> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public AttachmentFragmentMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AttachmentFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new AttachmentFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttachmentFragment instance) {
    // Asks the provider on every call, so whether instances are shared depends on how ImageLoader
    // is bound.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The annotation records which
   * field this method writes.
   */
  @InjectedFieldSignature("com.driver.baarnet.ui.order.fragment.AttachmentFragment.imageLoading")
  public static void injectImageLoading(AttachmentFragment instance,
      ImageLoader imageLoading) {
    instance.imageLoading = imageLoading;
  }
}
