/*
 * Supplies FormsRepositoryImpl instances on top of a FormsDataSource: create holds a provider of
 * the data source interface, and each get resolves it and hands it to newInstance for the
 * constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormsRepositoryImpl_Factory implements Factory<FormsRepositoryImpl> {
  private final Provider<FormsDataSource> dataSourceProvider;

  private FormsRepositoryImpl_Factory(Provider<FormsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FormsRepositoryImpl get() {
    // The repository receives whichever implementation the graph binds to FormsDataSource.
    return newInstance(dataSourceProvider.get());
  }

  public static FormsRepositoryImpl_Factory create(Provider<FormsDataSource> dataSourceProvider) {
    return new FormsRepositoryImpl_Factory(dataSourceProvider);
  }

  public static FormsRepositoryImpl newInstance(FormsDataSource dataSource) {
    return new FormsRepositoryImpl(dataSource);
  }
}
