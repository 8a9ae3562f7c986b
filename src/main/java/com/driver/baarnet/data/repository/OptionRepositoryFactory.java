package com.driver.baarnet.data.repository;

import com.driver.baarnet.data.remote.api.OptionApiService;

import dl.c_2;
import mk.e_2;
import mk.h_2;
import mk.r_2;
import mk.s_2;

/**
 * Each get() fetches an OptionApiService and wraps it in a new OptionRepository. Nothing is cached
 * between calls.
 */
@e_2
@r_2
@s_2
public final class OptionRepositoryFactory implements h_2<OptionRepository> {
  public final c_2<OptionApiService> optionApiServiceProvider;

  public OptionRepositoryFactory(c_2<OptionApiService> optionApiServiceProvider) {this.optionApiServiceProvider = optionApiServiceProvider;}

  @Override
  public OptionRepository get() {
    return newInstance(optionApiServiceProvider.get());
  }

  /**
   * Returns a new factory on every call.
   */
  public static OptionRepositoryFactory create(
      c_2<OptionApiService> optionApiServiceProvider) {
    return new OptionRepositoryFactory(optionApiServiceProvider);
  }

  public static OptionRepository newInstance(OptionApiService optionApiService) {
    return new OptionRepository(optionApiService);
  }
}
