/*
 * Produces the AppStructureRepository from ApplicationModule.provideAppStructureRepository, which
 * takes no dependencies, so the factory holds only the module.
 */
package io.jalvolia.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideAppStructureRepositoryFactory implements Factory<AppStructureRepository> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideAppStructureRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppStructureRepository get() {
    // Calls the module on every request; any single-instance behaviour must come from the module
    // or from a caching wrapper around this factory.
    return provideAppStructureRepository(module);
  }

  public static ApplicationModule_ProvideAppStructureRepositoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAppStructureRepositoryFactory(module);
  }

  // A null from the module throws a NullPointerException here.
  public static AppStructureRepository provideAppStructureRepository(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStructureRepository());
  }
}
