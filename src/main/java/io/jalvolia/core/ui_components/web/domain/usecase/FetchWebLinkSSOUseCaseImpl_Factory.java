/*
 * Builds FetchWebLinkSSOUseCaseImpl around a WebRepository. The use case depends on the repository
 * interface rather than a concrete class, so the implementation is chosen by the graph's binding,
 * and get() fetches it again on each call.
 */
package io.jalvolia.core.ui_components.web.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.ui_components.web.domain.repo.WebRepository;

public final class FetchWebLinkSSOUseCaseImpl_Factory implements Factory<FetchWebLinkSSOUseCaseImpl> {
  private final Provider<WebRepository> webRepositoryProvider;

  private FetchWebLinkSSOUseCaseImpl_Factory(Provider<WebRepository> webRepositoryProvider) {
    this.webRepositoryProvider = webRepositoryProvider;
  }

  @Override
  public FetchWebLinkSSOUseCaseImpl get() {
    return newInstance(webRepositoryProvider.get());
  }

  public static FetchWebLinkSSOUseCaseImpl_Factory create(
      Provider<WebRepository> webRepositoryProvider) {
    return new FetchWebLinkSSOUseCaseImpl_Factory(webRepositoryProvider);
  }

  /**
   * Static, so the graph can build the use case directly from a repository without creating this
   * factory.
   */
  public static FetchWebLinkSSOUseCaseImpl newInstance(WebRepository webRepository) {
    return new FetchWebLinkSSOUseCaseImpl(webRepository);
  }
}
