/*
 * Supplies ObserveTotalUseCase by resolving seven dependencies (filter states plus six use cases
 * for consumption, import, production, export, location and meter data) and passing them to its
 * constructor. create captures the providers. Each get() resolves all seven again and returns a
 * new use case, and this class does no caching. newInstance builds the same object from values
 * that are already resolved, and get() goes through it so both routes stay identical.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.data.GetMeterConsumptionUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetConsumptionDynamicUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetExportedUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetImportedUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetProductionDynamicUseCase;
import io.jalvolia.core.main_menu.ui.insights.InsightsFilterStates;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ObserveTotalUseCase_Factory implements Factory<ObserveTotalUseCase> {
  // Like every other provider here, this one is resolved again on each get(). Whether this use
  // case and MonthlyViewModel share one filter-states object depends on how InsightsFilterStates
  // is bound, not on this class.
  private final Provider<InsightsFilterStates> insightsFilterStatesProvider;

  private final Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider;

  private final Provider<GetImportedUseCase> getImportedUseCaseProvider;

  private final Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider;

  private final Provider<GetExportedUseCase> getExportedUseCaseProvider;

  // Dagger matches by the GetLocationUseCase type, so this field's name has no effect on which
  // instance is injected.
  private final Provider<GetLocationUseCase> locationUseCaseProvider;

  private final Provider<GetMeterConsumptionUseCase> getMeterConsumptionUseCaseProvider;

  private ObserveTotalUseCase_Factory(Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetImportedUseCase> getImportedUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetExportedUseCase> getExportedUseCaseProvider,
      Provider<GetLocationUseCase> locationUseCaseProvider,
      Provider<GetMeterConsumptionUseCase> getMeterConsumptionUseCaseProvider) {
    this.insightsFilterStatesProvider = insightsFilterStatesProvider;
    this.getConsumptionDynamicUseCaseProvider = getConsumptionDynamicUseCaseProvider;
    this.getImportedUseCaseProvider = getImportedUseCaseProvider;
    this.getProductionDynamicUseCaseProvider = getProductionDynamicUseCaseProvider;
    this.getExportedUseCaseProvider = getExportedUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.getMeterConsumptionUseCaseProvider = getMeterConsumptionUseCaseProvider;
  }

  // Java evaluates the arguments left to right, so the providers are queried in field order. A
  // provider that throws stops construction, and no use case is returned.
  @Override
  public ObserveTotalUseCase get() {
    return newInstance(insightsFilterStatesProvider.get(), getConsumptionDynamicUseCaseProvider.get(), getImportedUseCaseProvider.get(), getProductionDynamicUseCaseProvider.get(), getExportedUseCaseProvider.get(), locationUseCaseProvider.get(), getMeterConsumptionUseCaseProvider.get());
  }

  // The constructor is private, so this is the only way to get a factory. The providers passed in
  // are kept for the factory's lifetime.
  public static ObserveTotalUseCase_Factory create(
      Provider<InsightsFilterStates> insightsFilterStatesProvider,
      Provider<GetConsumptionDynamicUseCase> getConsumptionDynamicUseCaseProvider,
      Provider<GetImportedUseCase> getImportedUseCaseProvider,
      Provider<GetProductionDynamicUseCase> getProductionDynamicUseCaseProvider,
      Provider<GetExportedUseCase> getExportedUseCaseProvider,
      Provider<GetLocationUseCase> locationUseCaseProvider,
      Provider<GetMeterConsumptionUseCase> getMeterConsumptionUseCaseProvider) {
    return new ObserveTotalUseCase_Factory(insightsFilterStatesProvider, getConsumptionDynamicUseCaseProvider, getImportedUseCaseProvider, getProductionDynamicUseCaseProvider, getExportedUseCaseProvider, locationUseCaseProvider, getMeterConsumptionUseCaseProvider);
  }

  // Can be called without Dagger, for example from a test, by passing the seven collaborators
  // directly. No null checks are made here, so a null argument reaches the ObserveTotalUseCase
  // constructor unchanged.
  public static ObserveTotalUseCase newInstance(InsightsFilterStates insightsFilterStates,
      GetConsumptionDynamicUseCase getConsumptionDynamicUseCase,
      GetImportedUseCase getImportedUseCase,
      GetProductionDynamicUseCase getProductionDynamicUseCase,
      GetExportedUseCase getExportedUseCase, GetLocationUseCase locationUseCase,
      GetMeterConsumptionUseCase getMeterConsumptionUseCase) {
    return new ObserveTotalUseCase(insightsFilterStates, getConsumptionDynamicUseCase, getImportedUseCase, getProductionDynamicUseCase, getExportedUseCase, locationUseCase, getMeterConsumptionUseCase);
  }
}
