/*
 * Supplies HomeProfileDataSourceImpl instances, each built around the EliqApi value that the
 * stored provider returns when get() is called.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.network.service.EliqApi;

public final class HomeProfileDataSourceImpl_Factory implements Factory<HomeProfileDataSourceImpl> {
  private final Provider<EliqApi> serviceProvider;

  private HomeProfileDataSourceImpl_Factory(Provider<EliqApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HomeProfileDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static HomeProfileDataSourceImpl_Factory create(Provider<EliqApi> serviceProvider) {
    return new HomeProfileDataSourceImpl_Factory(serviceProvider);
  }

  /**
   * Builds the data source from an EliqApi already in hand, without a provider; get() delegates
   * here.
   */
  public static HomeProfileDataSourceImpl newInstance(EliqApi service) {
    return new HomeProfileDataSourceImpl(service);
  }
}
