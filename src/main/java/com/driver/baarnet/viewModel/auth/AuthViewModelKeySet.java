package com.driver.baarnet.viewModel.auth;

import mk.e_2;
import mk.h_2;
import mk.p_2;
import mk.r_2;
import mk.s_2;

/**
 * Supplies the AuthViewModel key to the HiltViewModelMap key set.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class AuthViewModelKeySet implements h_2<String> {
  @Override
  public String get() {
    // Returns the same key string on every call, taken from the module's provider.
    return viewModelKey();
  }

  public static AuthViewModelKeySet create() {
    return AuthViewModelKeySetHolder.getInstance();
  }

  public static String viewModelKey() {
    return p_2.f(AuthViewModelModule.AuthViewModelKeyProvider.provideViewModelKey());
  }

  /**
   * The nested holder is initialised only when create() first runs, so all callers share one
   * instance.
   */
  public static final class AuthViewModelKeySetHolder {
    public static final AuthViewModelKeySet INSTANCE = new AuthViewModelKeySet();

    public static AuthViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
