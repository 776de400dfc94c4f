/*
 * Builds FetchLanguageCodesUseCaseImpl from a translation repository and an app-structure
 * repository. create stores the two providers, and each get draws one value from each, translation
 * repository first. Both values go to newInstance, which forwards them to the constructor in that
 * same order. The factory keeps no instance of its own, so whether two gets share repositories
 * depends only on what the providers return.
 */
package io.jalvolia.core.translation.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class FetchLanguageCodesUseCaseImpl_Factory implements Factory<FetchLanguageCodesUseCaseImpl> {
  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private FetchLanguageCodesUseCaseImpl_Factory(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
  }

  @Override
  public FetchLanguageCodesUseCaseImpl get() {
    return newInstance(translationRepositoryProvider.get(), appStructureRepositoryProvider.get());
  }

  public static FetchLanguageCodesUseCaseImpl_Factory create(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider) {
    return new FetchLanguageCodesUseCaseImpl_Factory(translationRepositoryProvider, appStructureRepositoryProvider);
  }

  /**
   * Direct construction path for a caller that already holds both repositories; no provider is
   * consulted.
   */
  public static FetchLanguageCodesUseCaseImpl newInstance(
      TranslationRepository translationRepository,
      AppStructureRepository appStructureRepository) {
    return new FetchLanguageCodesUseCaseImpl(translationRepository, appStructureRepository);
  }
}
