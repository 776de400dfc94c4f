/*
 * Creates the fragment's nested Model view model from a SavedStateHandle and a GetWebLinkUseCase.
 * get() reads both providers on every call and forwards the values to newInstance. newInstance
 * passes them unchanged to the Model constructor, handle first.
 */
package io.jalvolia.core.ui_components.web.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.usecase.GetWebLinkUseCase;

public final class WebViewPageFragment_Model_Factory implements Factory<WebViewPageFragment.Model> {
  /**
   * The handle is read from its provider at get() time, so each Model receives whatever
   * SavedStateHandle the provider supplies at that moment.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<GetWebLinkUseCase> getWebLinkProvider;

  private WebViewPageFragment_Model_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<GetWebLinkUseCase> getWebLinkProvider) {
    this.handleProvider = handleProvider;
    this.getWebLinkProvider = getWebLinkProvider;
  }

  @Override
  public WebViewPageFragment.Model get() {
    return newInstance(handleProvider.get(), getWebLinkProvider.get());
  }

  public static WebViewPageFragment_Model_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<GetWebLinkUseCase> getWebLinkProvider) {
    return new WebViewPageFragment_Model_Factory(handleProvider, getWebLinkProvider);
  }

  public static WebViewPageFragment.Model newInstance(SavedStateHandle handle,
      GetWebLinkUseCase getWebLink) {
    return new WebViewPageFragment.Model(handle, getWebLink);
  }
}
