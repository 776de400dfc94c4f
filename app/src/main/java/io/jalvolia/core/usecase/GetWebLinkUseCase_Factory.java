/*
 * Supplies GetWebLinkUseCase objects to Dagger. Each get reads a WebDataSource from the single
 * provider and passes it to newInstance, which calls the constructor.
 */
package io.jalvolia.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.ui_components.web.data.WebDataSource;

public final class GetWebLinkUseCase_Factory implements Factory<GetWebLinkUseCase> {
  private final Provider<WebDataSource> dataSourceProvider;

  private GetWebLinkUseCase_Factory(Provider<WebDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetWebLinkUseCase get() {
    // Nothing is cached here, so every call yields a new GetWebLinkUseCase.
    return newInstance(dataSourceProvider.get());
  }

  public static GetWebLinkUseCase_Factory create(Provider<WebDataSource> dataSourceProvider) {
    return new GetWebLinkUseCase_Factory(dataSourceProvider);
  }

  public static GetWebLinkUseCase newInstance(WebDataSource dataSource) {
    return new GetWebLinkUseCase(dataSource);
  }
}
