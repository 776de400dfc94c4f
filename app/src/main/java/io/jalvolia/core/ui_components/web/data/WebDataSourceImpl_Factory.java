/*
 * Builds WebDataSourceImpl objects from two providers, one for the API client and one for the
 * location repository. Each get() call pulls a value from both providers and passes them to
 * newInstance, so whether instances share dependencies is decided by how the graph scopes those
 * providers.
 */
package io.jalvolia.core.ui_components.web.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.network.service.EliqApi;

public final class WebDataSourceImpl_Factory implements Factory<WebDataSourceImpl> {
  private final Provider<EliqApi> apiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private WebDataSourceImpl_Factory(Provider<EliqApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public WebDataSourceImpl get() {
    // Arguments go in the constructor's order, API client first and location repository second.
    return newInstance(apiProvider.get(), locationRepositoryProvider.get());
  }

  public static WebDataSourceImpl_Factory create(Provider<EliqApi> apiProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new WebDataSourceImpl_Factory(apiProvider, locationRepositoryProvider);
  }

  public static WebDataSourceImpl newInstance(EliqApi api,
      LocationRepository locationRepository) {
    return new WebDataSourceImpl(api, locationRepository);
  }
}
