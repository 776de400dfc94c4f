/*
 * Lets Dagger build the PV usage card use case from two dependencies held as providers. Nothing is
 * resolved when the factory is made; get resolves the production-dynamic use case first, then the
 * location repository, and hands both to newInstance.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase;

/**
 * Supplies GetPVUsageCardDataUseCaseImpl from a GetProductionDynamicUseCase and a LocationRepository,
 * constructing a new instance on every get().
 */
public final class GetPVUsageCardDataUseCaseImpl_Factory implements Factory<GetPVUsageCardDataUseCaseImpl> {
  /**
   * Resolved on every get call, so it yields whatever instance its own scope dictates.
   */
  private final Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider;

  /**
   * Second constructor argument; kept apart from the first so each can be scoped on its own.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Private, so the only way in is create, which takes the providers in constructor order.
   */
  private GetPVUsageCardDataUseCaseImpl_Factory(
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.getProductionDynamicUseCaseProvider = getProductionDynamicUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetPVUsageCardDataUseCaseImpl get() {
    // Arguments are evaluated left to right, so the production-dynamic provider is asked before
    // the location provider.
    return newInstance(getProductionDynamicUseCaseProvider.get(), locationRepositoryProvider.get());
  }

  public static GetPVUsageCardDataUseCaseImpl_Factory create(
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetPVUsageCardDataUseCaseImpl_Factory(getProductionDynamicUseCaseProvider, locationRepositoryProvider);
  }

  /**
   * Direct construction path with already-resolved values; the parameter order must match the use
   * case's constructor.
   */
  public static GetPVUsageCardDataUseCaseImpl newInstance(
      GetProductionDynamicUseCase getProductionDynamicUseCase, LocationRepository locationRepository) {
    return new GetPVUsageCardDataUseCaseImpl(getProductionDynamicUseCase, locationRepository);
  }
}
