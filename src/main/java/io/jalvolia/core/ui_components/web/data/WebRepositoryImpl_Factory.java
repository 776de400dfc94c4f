/*
 * Supplies WebRepositoryImpl objects built on the WebDataSource interface. get() takes the data
 * source from its provider on every call, so the concrete data source is whatever the graph binds
 * to that interface.
 */
package io.jalvolia.core.ui_components.web.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebRepositoryImpl_Factory implements Factory<WebRepositoryImpl> {
  private final Provider<WebDataSource> dataSourceProvider;

  private WebRepositoryImpl_Factory(Provider<WebDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WebRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static WebRepositoryImpl_Factory create(
      Provider<WebDataSource> dataSourceProvider) {
    return new WebRepositoryImpl_Factory(dataSourceProvider);
  }

  public static WebRepositoryImpl newInstance(WebDataSource dataSource) {
    return new WebRepositoryImpl(dataSource);
  }
}
