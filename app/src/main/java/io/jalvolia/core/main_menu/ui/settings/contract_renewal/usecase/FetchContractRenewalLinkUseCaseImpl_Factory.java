/*
 * Builds FetchContractRenewalLinkUseCaseImpl objects for Dagger from a TariffRepository provider;
 * get resolves the repository at call time and hands it to newInstance, which invokes the
 * constructor directly.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository;

public final class FetchContractRenewalLinkUseCaseImpl_Factory implements Factory<FetchContractRenewalLinkUseCaseImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private FetchContractRenewalLinkUseCaseImpl_Factory(
      Provider<TariffRepository> tariffRepositoryProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public FetchContractRenewalLinkUseCaseImpl get() {
    return newInstance(tariffRepositoryProvider.get());
  }

  public static FetchContractRenewalLinkUseCaseImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new FetchContractRenewalLinkUseCaseImpl_Factory(tariffRepositoryProvider);
  }

  /**
   * Static, so a caller already holding a repository can build the use case without a provider;
   * get delegates here, so both paths share one construction step.
   */
  public static FetchContractRenewalLinkUseCaseImpl newInstance(
      TariffRepository tariffRepository) {
    return new FetchContractRenewalLinkUseCaseImpl(tariffRepository);
  }
}
