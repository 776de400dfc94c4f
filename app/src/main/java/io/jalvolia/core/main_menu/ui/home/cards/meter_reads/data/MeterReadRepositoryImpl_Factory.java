/*
 * Builds MeterReadRepositoryImpl from two providers: the meter read data source and the use case
 * that returns the current billing account id. create() stores both providers, and get() resolves
 * them in that order before calling the repository constructor through newInstance.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.usecase.billingaccount.GetCurrentBillingAccountIdUseCase;

public final class MeterReadRepositoryImpl_Factory implements Factory<MeterReadRepositoryImpl> {
  /**
   * Typed on the MeterReadDataSource interface, so the binding decides the implementation;
   * MeterReadDataSourceImpl_Factory is one supplier of that type.
   */
  private final Provider<MeterReadDataSource> meterReadDataSourceProvider;

  private final Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider;

  private MeterReadRepositoryImpl_Factory(
      Provider<MeterReadDataSource> meterReadDataSourceProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    this.meterReadDataSourceProvider = meterReadDataSourceProvider;
    this.getCurrentBillingAccountIdProvider = getCurrentBillingAccountIdProvider;
  }

  @Override
  public MeterReadRepositoryImpl get() {
    // The data source is resolved before the billing account use case, and a new repository
    // results on every call.
    return newInstance(meterReadDataSourceProvider.get(), getCurrentBillingAccountIdProvider.get());
  }

  public static MeterReadRepositoryImpl_Factory create(
      Provider<MeterReadDataSource> meterReadDataSourceProvider,
      Provider<GetCurrentBillingAccountIdUseCase> getCurrentBillingAccountIdProvider) {
    return new MeterReadRepositoryImpl_Factory(meterReadDataSourceProvider, getCurrentBillingAccountIdProvider);
  }

  public static MeterReadRepositoryImpl newInstance(MeterReadDataSource meterReadDataSource,
      GetCurrentBillingAccountIdUseCase getCurrentBillingAccountId) {
    return new MeterReadRepositoryImpl(meterReadDataSource, getCurrentBillingAccountId);
  }
}
