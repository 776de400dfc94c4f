/*
 * Produces GetDynamicHomeCardsUseCase instances for Dagger from three dependencies: a home-cards
 * use case, a location use case and an info-link cards use case. create stores one provider for
 * each. get resolves all three in that order and passes them to newInstance, which calls the
 * constructor in the same order. Nothing is cached, so each get returns a distinct use-case
 * object, while any sharing of its dependencies depends on how each provider is scoped.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.usecase.GetHomeCardsUseCase;
import io.jalvolia.appstructure.domain.usecase.GetInfoLinkCardsUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;

public final class GetDynamicHomeCardsUseCase_Factory implements Factory<GetDynamicHomeCardsUseCase> {
  private final Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider;

  private GetDynamicHomeCardsUseCase_Factory(
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider) {
    this.getHomeCardsUseCaseProvider = getHomeCardsUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getInfoLinkCardsUseCaseProvider = getInfoLinkCardsUseCaseProvider;
  }

  @Override
  public GetDynamicHomeCardsUseCase get() {
    // All three providers are read on each call, left to right, and a provider that throws stops
    // construction before newInstance runs.
    return newInstance(getHomeCardsUseCaseProvider.get(), getLocationUseCaseProvider.get(), getInfoLinkCardsUseCaseProvider.get());
  }

  public static GetDynamicHomeCardsUseCase_Factory create(
      Provider<GetHomeCardsUseCase> getHomeCardsUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetInfoLinkCardsUseCase> getInfoLinkCardsUseCaseProvider) {
    return new GetDynamicHomeCardsUseCase_Factory(getHomeCardsUseCaseProvider, getLocationUseCaseProvider, getInfoLinkCardsUseCaseProvider);
  }

  public static GetDynamicHomeCardsUseCase newInstance(GetHomeCardsUseCase getHomeCardsUseCase,
      GetLocationUseCase getLocationUseCase, GetInfoLinkCardsUseCase getInfoLinkCardsUseCase) {
    return new GetDynamicHomeCardsUseCase(getHomeCardsUseCase, getLocationUseCase, getInfoLinkCardsUseCase);
  }
}
