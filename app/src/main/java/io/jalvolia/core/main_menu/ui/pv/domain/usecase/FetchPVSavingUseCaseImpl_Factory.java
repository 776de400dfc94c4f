/*
 * Builds FetchPVSavingUseCaseImpl objects for Dagger. create stores a PVSavingRepository provider
 * and an AppStructureRepository provider, and each get call pulls one value from each and passes
 * both to newInstance, which runs the constructor.
 */
package io.jalvolia.core.main_menu.ui.pv.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.main_menu.ui.pv.domain.PVSavingRepository;

public final class FetchPVSavingUseCaseImpl_Factory implements Factory<FetchPVSavingUseCaseImpl> {
  private final Provider<PVSavingRepository> pvSavingRepositoryProvider;

  private final Provider<AppStructureRepository> appStructureRepoProvider;

  /**
   * Private, so instances come only from create; the two providers are kept and asked again on
   * every get.
   */
  private FetchPVSavingUseCaseImpl_Factory(Provider<PVSavingRepository> pvSavingRepositoryProvider,
      Provider<AppStructureRepository> appStructureRepoProvider) {
    this.pvSavingRepositoryProvider = pvSavingRepositoryProvider;
    this.appStructureRepoProvider = appStructureRepoProvider;
  }

  @Override
  public FetchPVSavingUseCaseImpl get() {
    // Both providers are queried on each call, so whether two use cases share a repository depends
    // on how those providers are scoped, not on this class.
    return newInstance(pvSavingRepositoryProvider.get(), appStructureRepoProvider.get());
  }

  public static FetchPVSavingUseCaseImpl_Factory create(
      Provider<PVSavingRepository> pvSavingRepositoryProvider,
      Provider<AppStructureRepository> appStructureRepoProvider) {
    return new FetchPVSavingUseCaseImpl_Factory(pvSavingRepositoryProvider, appStructureRepoProvider);
  }

  /**
   * Can be called without a factory object when both repositories are already at hand; the
   * argument order matches the constructor's.
   */
  public static FetchPVSavingUseCaseImpl newInstance(PVSavingRepository pvSavingRepository,
      AppStructureRepository appStructureRepo) {
    return new FetchPVSavingUseCaseImpl(pvSavingRepository, appStructureRepo);
  }
}
