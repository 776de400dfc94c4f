/*
 * Builds MarketingPrefsViewModel from three providers, for GetUserMarketingPrefsUseCase,
 * PatchMarketingPrefsUseCase and TrackEventUseCase. get resolves them in that order and passes
 * them to newInstance, which calls the constructor. All three dependencies are typed by interface,
 * so the concrete use cases are whatever the graph binds to those types. The view model's map
 * entries keyed by its class are declared separately in MarketingPrefsViewModel_HiltModules.
 */
package io.jalvolia.core.user.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.core.user.domain.usecase.GetUserMarketingPrefsUseCase;
import io.jalvolia.core.user.domain.usecase.PatchMarketingPrefsUseCase;

public final class MarketingPrefsViewModel_Factory implements Factory<MarketingPrefsViewModel> {
  private final Provider<GetUserMarketingPrefsUseCase> getUserMarketingPrefsUseCaseProvider;

  /**
   * This field's name says patchUser while its type is PatchMarketingPrefsUseCase. The name is
   * kept consistent across the constructor, create and newInstance.
   */
  private final Provider<PatchMarketingPrefsUseCase> patchUserMarketingPrefsUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private MarketingPrefsViewModel_Factory(
      Provider<GetUserMarketingPrefsUseCase> getUserMarketingPrefsUseCaseProvider,
      Provider<PatchMarketingPrefsUseCase> patchUserMarketingPrefsUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.getUserMarketingPrefsUseCaseProvider = getUserMarketingPrefsUseCaseProvider;
    this.patchUserMarketingPrefsUseCaseProvider = patchUserMarketingPrefsUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  @Override
  public MarketingPrefsViewModel get() {
    // Each call builds a new view model. This factory keeps no instance, so any reuse must happen
    // wherever get is called.
    return newInstance(getUserMarketingPrefsUseCaseProvider.get(), patchUserMarketingPrefsUseCaseProvider.get(), trackEventUseCaseProvider.get());
  }

  public static MarketingPrefsViewModel_Factory create(
      Provider<GetUserMarketingPrefsUseCase> getUserMarketingPrefsUseCaseProvider,
      Provider<PatchMarketingPrefsUseCase> patchUserMarketingPrefsUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new MarketingPrefsViewModel_Factory(getUserMarketingPrefsUseCaseProvider, patchUserMarketingPrefsUseCaseProvider, trackEventUseCaseProvider);
  }

  /**
   * Static, so the view model can be built from already resolved use cases without going through
   * providers. The parameter order matches the constructor.
   */
  public static MarketingPrefsViewModel newInstance(
      GetUserMarketingPrefsUseCase getUserMarketingPrefsUseCase,
      PatchMarketingPrefsUseCase patchUserMarketingPrefsUseCase, TrackEventUseCase trackEventUseCase) {
    return new MarketingPrefsViewModel(getUserMarketingPrefsUseCase, patchUserMarketingPrefsUseCase, trackEventUseCase);
  }
}
