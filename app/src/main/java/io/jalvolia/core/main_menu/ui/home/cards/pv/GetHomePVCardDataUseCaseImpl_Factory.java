/*
 * Creates GetHomePVCardDataUseCaseImpl for Dagger from five providers: production and consumption
 * dynamic use cases, a fuel use case, a location repository and a Translation. create wraps the
 * providers in a new factory, get resolves all five on each call and passes them to newInstance,
 * and newInstance invokes the constructor. Calls share no state beyond the stored providers, and
 * newInstance always uses new, so each get returns a separate use case instance.
 */
package io.jalvolia.core.main_menu.ui.home.cards.pv;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetFuelUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase;
import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetHomePVCardDataUseCaseImpl_Factory implements Factory<GetHomePVCardDataUseCaseImpl> {
  // The five provider fields are final and set once in the constructor. Their order mirrors the
  // parameter order of both create and newInstance, which keeps the positional hand-off in get
  // lined up.
  private final Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider;

  private final Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider;

  private final Provider<GetFuelUseCase> fuelUcProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  private final Provider<Translation> translationProvider;

  private GetHomePVCardDataUseCaseImpl_Factory(
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetFuelUseCase> fuelUcProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<Translation> translationProvider) {
    this.getProductionDynamicUseCaseProvider = getProductionDynamicUseCaseProvider;
    this.getConsumptionDynamicUseCaseProvider = getConsumptionDynamicUseCaseProvider;
    this.fuelUcProvider = fuelUcProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public GetHomePVCardDataUseCaseImpl get() {
    // Dependencies are resolved in the order production, consumption, fuel, location, translation.
    // If one provider throws, the providers after it are not consulted and no use case is built.
    return newInstance(getProductionDynamicUseCaseProvider.get(), getConsumptionDynamicUseCaseProvider.get(), fuelUcProvider.get(), locationRepoProvider.get(), translationProvider.get());
  }

  public static GetHomePVCardDataUseCaseImpl_Factory create(
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetFuelUseCase> fuelUcProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<Translation> translationProvider) {
    return new GetHomePVCardDataUseCaseImpl_Factory(getProductionDynamicUseCaseProvider, getConsumptionDynamicUseCaseProvider, fuelUcProvider, locationRepoProvider, translationProvider);
  }

  // Takes dependencies that are already resolved, so callers can bypass the providers entirely.
  // The argument order must match the use case constructor.
  public static GetHomePVCardDataUseCaseImpl newInstance(
      GetProductionDynamicUseCase getProductionDynamicUseCase,
      GetConsumptionDynamicUseCase getConsumptionDynamicUseCase, GetFuelUseCase fuelUc,
      LocationRepository locationRepo, Translation translation) {
    return new GetHomePVCardDataUseCaseImpl(getProductionDynamicUseCase, getConsumptionDynamicUseCase, fuelUc, locationRepo, translation);
  }
}
