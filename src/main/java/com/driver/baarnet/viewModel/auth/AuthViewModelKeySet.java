/*
 * Exposes the AuthViewModel key string as a Factory<String>. get() and the static viewModelKey()
 * both read it from AuthViewModelKeyProvider. checkNotNullFromProvides throws if that method
 * returns null. create() hands out the single shared instance held by the nested holder class.
 */
package com.driver.baarnet.viewModel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the AuthViewModel key to the HiltViewModelMap key set.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AuthViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  public static AuthViewModelKeySet create() {
    return AuthViewModelKeySetHolder.getInstance();
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(AuthViewModelModule.AuthViewModelKeyProvider.provideViewModelKey());
  }

  public static final class AuthViewModelKeySetHolder {
    /**
     * JVM class initialization creates this on the first getInstance() call, so no locking is
     * needed.
     */
    public static final AuthViewModelKeySet INSTANCE = new AuthViewModelKeySet();

    public static AuthViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
