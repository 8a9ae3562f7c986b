package com.driver.baarnet.ui.order.fragment;

import dl.c_2;

import hj.g_2;

import app.image.a_2;

import mk.e_2;
import mk.j_2;
import mk.r_2;

@e_2
@r_2
public final class AttachmentFragmentMembersInjector implements g_2<AttachmentFragment> {
  public final c_2<a_2> imageLoaderProvider;

  public AttachmentFragmentMembersInjector(c_2<a_2> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static g_2<AttachmentFragment> create(
      c_2<a_2> imageLoaderProvider) {
    return new AttachmentFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttachmentFragment instance) {
    // The provider is asked on every call, so each injected fragment gets whatever instance it
    // yields at that moment.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @j_2("com.driver.baarnet.ui.order.fragment.AttachmentFragment.imageLoading")
  public static void injectImageLoading(AttachmentFragment instance,
      a_2 imageLoading) {
    // Writes the field directly, so imageLoading must stay visible to this package.
    instance.imageLoading = imageLoading;
  }
}
