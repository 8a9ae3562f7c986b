package com.driver.baarnet.ui.order.fragment;

import dl.c_2;

import hj.g_2;

import app.image.a_2;

import mk.e_2;
import mk.j_2;
import mk.r_2;

@e_2
@r_2
public final class RemittanceFragmentMembersInjector implements g_2<RemittanceFragment> {
  public final c_2<a_2> imageLoaderProvider;

  public RemittanceFragmentMembersInjector(c_2<a_2> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static g_2<RemittanceFragment> create(
      c_2<a_2> imageLoaderProvider) {
    return new RemittanceFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(RemittanceFragment instance) {
    // Queries the provider on every call, so each fragment receives whatever instance the provider
    // yields then.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @j_2("com.driver.baarnet.ui.order.fragment.RemittanceFragment.imageLoading")
  public static void injectImageLoading(RemittanceFragment instance, a_2 imageLoading) {
    // Assigns the field directly, so imageLoading has to stay visible to this package.
    instance.imageLoading = imageLoading;
  }
}
