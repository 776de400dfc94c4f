/*
 * Builds GetWeatherUseCase instances for Dagger's dependency graph from three providers: an
 * app-structure repository, a location repository and the EliqApi service. create stores the
 * providers, and get pulls one value from each and hands them to newInstance, which calls the
 * constructor, so each get call yields a new use case.
 */
package io.jalvolia.core.weather.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.network.service.EliqApi;

public final class GetWeatherUseCase_Factory implements Factory<GetWeatherUseCase> {
  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<EliqApi> apiProvider;

  private GetWeatherUseCase_Factory(
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<EliqApi> apiProvider) {
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetWeatherUseCase get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // only when a use case is requested, in the order structure, location, API.
    return newInstance(appStructureRepositoryProvider.get(), locationRepositoryProvider.get(), apiProvider.get());
  }

  public static GetWeatherUseCase_Factory create(Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<EliqApi> apiProvider) {
    return new GetWeatherUseCase_Factory(appStructureRepositoryProvider, locationRepositoryProvider, apiProvider);
  }

  public static GetWeatherUseCase newInstance(AppStructureRepository appStructureRepository,
      LocationRepository locationRepository, EliqApi api) {
    return new GetWeatherUseCase(appStructureRepository, locationRepository, api);
  }
}
