/*
 * Supplies PVSavingRepositoryImpl objects backed by whatever PVSavingDataSource binding the
 * provider resolves to, which ties the repository to the interface rather than to
 * PVSavingDataSourceImpl. Each get() asks the provider again and builds a new repository.
 */
package io.jalvolia.core.main_menu.ui.pv.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PVSavingRepositoryImpl_Factory implements Factory<PVSavingRepositoryImpl> {
  private final Provider<PVSavingDataSource> pvSavingDataSourceProvider;

  private PVSavingRepositoryImpl_Factory(
      Provider<PVSavingDataSource> pvSavingDataSourceProvider) {
    this.pvSavingDataSourceProvider = pvSavingDataSourceProvider;
  }

  @Override
  public PVSavingRepositoryImpl get() {
    return newInstance(pvSavingDataSourceProvider.get());
  }

  public static PVSavingRepositoryImpl_Factory create(
      Provider<PVSavingDataSource> pvSavingDataSourceProvider) {
    return new PVSavingRepositoryImpl_Factory(pvSavingDataSourceProvider);
  }

  // Usable directly when a data source is already at hand.
  public static PVSavingRepositoryImpl newInstance(PVSavingDataSource pvSavingDataSource) {
    return new PVSavingRepositoryImpl(pvSavingDataSource);
  }
}
