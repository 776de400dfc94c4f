/*
 * Builds FetchAgreementsUseCaseImpl objects for dependency injection. create wraps a
 * TariffRepository provider, and each get call pulls a repository from it and passes it to
 * newInstance, which calls the constructor.
 */
package io.jalvolia.core.main_menu.ui.settings.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.settings.tariff.domain.TariffRepository;

public final class FetchAgreementsUseCaseImpl_Factory implements Factory<FetchAgreementsUseCaseImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  private FetchAgreementsUseCaseImpl_Factory(Provider<TariffRepository> tariffRepositoryProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public FetchAgreementsUseCaseImpl get() {
    // Every call builds a new use case. Whether the repository instance is shared between calls
    // depends on how the supplied provider is scoped.
    return newInstance(tariffRepositoryProvider.get());
  }

  public static FetchAgreementsUseCaseImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new FetchAgreementsUseCaseImpl_Factory(tariffRepositoryProvider);
  }

  public static FetchAgreementsUseCaseImpl newInstance(TariffRepository tariffRepository) {
    return new FetchAgreementsUseCaseImpl(tariffRepository);
  }
}
