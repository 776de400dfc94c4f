/*
 * Builds EvDetailsViewModel instances for Dagger from six use-case providers. create stores the
 * providers once. Each get() then pulls one value from every provider and hands them to the static
 * newInstance, which calls the constructor. Callers that already hold the six use cases can call
 * newInstance directly and skip the providers.
 */
package io.jalvolia.core.ev.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.ev.domain.ChangeEvChargingUseCase;
import io.jalvolia.core.ev.domain.GetEVsUseCase;
import io.jalvolia.core.ev.domain.GetEvDetailUseCase;
import io.jalvolia.core.ev.domain.GetSmartChargeSavingUseCase;
import io.jalvolia.core.ev.domain.RemoveEvUseCase;
import io.jalvolia.core.ev.domain.SmartChargeConfigUseCase;

public final class EvDetailsViewModel_Factory implements Factory<EvDetailsViewModel> {
  /**
   * Holds providers rather than resolved instances, so each dependency is looked up only when
   * get() builds a view model.
   */
  private final Provider<GetEVsUseCase> getEVsUseCaseProvider;

  private final Provider<GetEvDetailUseCase> getEvDetailsUseCaseProvider;

  private final Provider<ChangeEvChargingUseCase> changeEvChargingUseCaseProvider;

  private final Provider<RemoveEvUseCase> removeEvUseCaseProvider;

  private final Provider<SmartChargeConfigUseCase> smartChargeConfigUseCaseProvider;

  /**
   * Despite the insights name, this supplies a GetSmartChargeSavingUseCase, and it becomes the
   * sixth and last constructor argument.
   */
  private final Provider<GetSmartChargeSavingUseCase> getSmartChargeInsightsProvider;

  /**
   * Private, so instances come only from create. The parameter order here matches create,
   * newInstance and the EvDetailsViewModel constructor, which take their arguments by position.
   */
  private EvDetailsViewModel_Factory(Provider<GetEVsUseCase> getEVsUseCaseProvider,
      Provider<GetEvDetailUseCase> getEvDetailsUseCaseProvider,
      Provider<ChangeEvChargingUseCase> changeEvChargingUseCaseProvider,
      Provider<RemoveEvUseCase> removeEvUseCaseProvider,
      Provider<SmartChargeConfigUseCase> smartChargeConfigUseCaseProvider,
      Provider<GetSmartChargeSavingUseCase> getSmartChargeInsightsProvider) {
    this.getEVsUseCaseProvider = getEVsUseCaseProvider;
    this.getEvDetailsUseCaseProvider = getEvDetailsUseCaseProvider;
    this.changeEvChargingUseCaseProvider = changeEvChargingUseCaseProvider;
    this.removeEvUseCaseProvider = removeEvUseCaseProvider;
    this.smartChargeConfigUseCaseProvider = smartChargeConfigUseCaseProvider;
    this.getSmartChargeInsightsProvider = getSmartChargeInsightsProvider;
  }

  @Override
  public EvDetailsViewModel get() {
    // Every call builds a new view model and calls get() on all six providers, in this order: EVs,
    // EV detail, charging change, removal, smart-charge config, smart-charge saving.
    return newInstance(getEVsUseCaseProvider.get(), getEvDetailsUseCaseProvider.get(), changeEvChargingUseCaseProvider.get(), removeEvUseCaseProvider.get(), smartChargeConfigUseCaseProvider.get(), getSmartChargeInsightsProvider.get());
  }

  public static EvDetailsViewModel_Factory create(Provider<GetEVsUseCase> getEVsUseCaseProvider,
      Provider<GetEvDetailUseCase> getEvDetailsUseCaseProvider,
      Provider<ChangeEvChargingUseCase> changeEvChargingUseCaseProvider,
      Provider<RemoveEvUseCase> removeEvUseCaseProvider,
      Provider<SmartChargeConfigUseCase> smartChargeConfigUseCaseProvider,
      Provider<GetSmartChargeSavingUseCase> getSmartChargeInsightsProvider) {
    return new EvDetailsViewModel_Factory(getEVsUseCaseProvider, getEvDetailsUseCaseProvider, changeEvChargingUseCaseProvider, removeEvUseCaseProvider, smartChargeConfigUseCaseProvider, getSmartChargeInsightsProvider);
  }

  public static EvDetailsViewModel newInstance(GetEVsUseCase getEVsUseCase,
      GetEvDetailUseCase getEvDetailsUseCase, ChangeEvChargingUseCase changeEvChargingUseCase,
      RemoveEvUseCase removeEvUseCase, SmartChargeConfigUseCase smartChargeConfigUseCase,
      GetSmartChargeSavingUseCase getSmartChargeInsights) {
    // Plain constructor call, so any argument, including null, reaches EvDetailsViewModel
    // unchanged.
    return new EvDetailsViewModel(getEVsUseCase, getEvDetailsUseCase, changeEvChargingUseCase, removeEvUseCase, smartChargeConfigUseCase, getSmartChargeInsights);
  }
}
