/*
 * Constructs WebViewModel from three use cases: the SSO link fetcher, the location lookup and the
 * web link getter. get() asks each provider for a value once per call and passes the results
 * positionally to newInstance. newInstance forwards them unchanged to the WebViewModel
 * constructor, so every get() yields a new view model.
 */
package io.jalvolia.core.ui_components.web.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.ui_components.web.domain.usecase.FetchWebLinkSSOUseCase;
import io.jalvolia.core.usecase.GetWebLinkUseCase;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  /**
   * Typed to the FetchWebLinkSSOUseCase interface, so the implementation comes from whatever the
   * graph binds to that interface.
   */
  private final Provider<FetchWebLinkSSOUseCase> fetchLinkSSOProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetWebLinkUseCase> getWebLinkUseCaseProvider;

  private WebViewModel_Factory(Provider<FetchWebLinkSSOUseCase> fetchLinkSSOProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetWebLinkUseCase> getWebLinkUseCaseProvider) {
    this.fetchLinkSSOProvider = fetchLinkSSOProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getWebLinkUseCaseProvider = getWebLinkUseCaseProvider;
  }

  @Override
  public WebViewModel get() {
    return newInstance(fetchLinkSSOProvider.get(), getLocationUseCaseProvider.get(), getWebLinkUseCaseProvider.get());
  }

  public static WebViewModel_Factory create(Provider<FetchWebLinkSSOUseCase> fetchLinkSSOProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetWebLinkUseCase> getWebLinkUseCaseProvider) {
    return new WebViewModel_Factory(fetchLinkSSOProvider, getLocationUseCaseProvider, getWebLinkUseCaseProvider);
  }

  /**
   * The three parameter types all differ, so any change in the WebViewModel constructor's
   * parameter order shows up here as a compile error.
   */
  public static WebViewModel newInstance(FetchWebLinkSSOUseCase fetchLinkSSO,
      GetLocationUseCase getLocationUseCase, GetWebLinkUseCase getWebLinkUseCase) {
    return new WebViewModel(fetchLinkSSO, getLocationUseCase, getWebLinkUseCase);
  }
}
