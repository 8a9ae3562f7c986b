/*
 * Fills the imageLoading field of a ProfileFragment. create wraps the provider, and injectMembers
 * fetches an ImageLoader on each call and assigns it through the static setter.
 */
package com.driver.baarnet.ui.profile.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.image.ImageLoader;

import dagger.internal.InjectedFieldSignature;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public ProfileFragmentMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ProfileFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked again for every instance, so whether fragments share one loader
    // depends on how the provider's binding is scoped.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.driver.baarnet.ui.profile.fragment.ProfileFragment.imageLoading")
  public static void injectImageLoading(ProfileFragment instance, ImageLoader imageLoading) {
    // A direct field write, so imageLoading must not be private in ProfileFragment.
    instance.imageLoading = imageLoading;
  }
}
