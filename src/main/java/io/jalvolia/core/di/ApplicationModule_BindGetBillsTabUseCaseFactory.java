/*
 * Produces a GetBillsTabUseCase by taking an AppStructureRepository from its provider and passing
 * it to ApplicationModule.bindGetBillsTabUseCase. create() only stores the module and the
 * provider. Every get() queries the provider and calls the module method again, so nothing is
 * cached here.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetBillsTabUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_BindGetBillsTabUseCaseFactory implements Factory<GetBillsTabUseCase> {
  // Module instance whose method builds the use case; it is kept so that get() can call it later.
  private final ApplicationModule module;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private ApplicationModule_BindGetBillsTabUseCaseFactory(ApplicationModule module,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.module = module;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public GetBillsTabUseCase get() {
    return bindGetBillsTabUseCase(module, appStructureRepositoryProvider.get());
  }

  public static ApplicationModule_BindGetBillsTabUseCaseFactory create(ApplicationModule module,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new ApplicationModule_BindGetBillsTabUseCaseFactory(module, appStructureRepositoryProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
  // a null use case fails here instead of reaching the code that depends on it.
  public static GetBillsTabUseCase bindGetBillsTabUseCase(ApplicationModule instance,
      AppStructureRepository appStructureRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetBillsTabUseCase(appStructureRepository));
  }
}
