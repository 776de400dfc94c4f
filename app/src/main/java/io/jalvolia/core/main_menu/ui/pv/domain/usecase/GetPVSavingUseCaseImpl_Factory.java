/*
 * Supplies GetPVSavingUseCaseImpl objects for Dagger: create wraps a PVSavingRepository provider,
 * and get resolves it and constructs a new use case through newInstance.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository;

public final class GetPVSavingUseCaseImpl_Factory implements Factory<GetPVSavingUseCaseImpl> {
  private final Provider<PVSavingRepository> pvSavingRepositoryProvider;

  private GetPVSavingUseCaseImpl_Factory(
      Provider<PVSavingRepository> pvSavingRepositoryProvider) {
    this.pvSavingRepositoryProvider = pvSavingRepositoryProvider;
  }

  @Override
  public GetPVSavingUseCaseImpl get() {
    // A fresh use case is made per call; only the repository provider decides whether the
    // repository itself is shared.
    return newInstance(pvSavingRepositoryProvider.get());
  }

  public static GetPVSavingUseCaseImpl_Factory create(
      Provider<PVSavingRepository> pvSavingRepositoryProvider) {
    return new GetPVSavingUseCaseImpl_Factory(pvSavingRepositoryProvider);
  }

  /**
   * Static so a caller holding a repository can build the use case without first making a factory.
   */
  public static GetPVSavingUseCaseImpl newInstance(PVSavingRepository pvSavingRepository) {
    return new GetPVSavingUseCaseImpl(pvSavingRepository);
  }
}
