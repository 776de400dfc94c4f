/*
 * Builds HomeDetailViewModel instances from two providers, one for the location use case and one
 * for the home-details use case. create stores the providers, and each get call asks both
 * providers for a value in constructor order. It then passes those values to newInstance, which
 * calls the constructor directly.
 */
package io.jalvolia.core.main_menu.ui.settings.home_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeDetailsUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class HomeDetailViewModel_Factory implements Factory<HomeDetailViewModel> {
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetHomeDetailsUseCase> getHomeDetailsUseCaseProvider;

  private HomeDetailViewModel_Factory(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHomeDetailsUseCase> getHomeDetailsUseCaseProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getHomeDetailsUseCaseProvider = getHomeDetailsUseCaseProvider;
  }

  @Override
  public HomeDetailViewModel get() {
    // The providers are read on every call rather than at construction, so each view model
    // receives whatever the providers hand out at that moment.
    return newInstance(getLocationUseCaseProvider.get(), getHomeDetailsUseCaseProvider.get());
  }

  public static HomeDetailViewModel_Factory create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetHomeDetailsUseCase> getHomeDetailsUseCaseProvider) {
    return new HomeDetailViewModel_Factory(getLocationUseCaseProvider, getHomeDetailsUseCaseProvider);
  }

  public static HomeDetailViewModel newInstance(GetLocationUseCase getLocationUseCase,
      GetHomeDetailsUseCase getHomeDetailsUseCase) {
    return new HomeDetailViewModel(getLocationUseCase, getHomeDetailsUseCase);
  }
}
