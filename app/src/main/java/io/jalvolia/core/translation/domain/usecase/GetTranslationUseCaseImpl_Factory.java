/*
 * Creates GetTranslationUseCaseImpl objects from a TranslationRepository provider: create stores
 * the provider, get reads it once per call, and newInstance hands the repository to the
 * constructor.
 */
package io.jalvolia.core.translation.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class GetTranslationUseCaseImpl_Factory implements Factory<GetTranslationUseCaseImpl> {
  private final Provider<TranslationRepository> translationRepositoryProvider;

  private GetTranslationUseCaseImpl_Factory(
      Provider<TranslationRepository> translationRepositoryProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
  }

  @Override
  public GetTranslationUseCaseImpl get() {
    return newInstance(translationRepositoryProvider.get());
  }

  public static GetTranslationUseCaseImpl_Factory create(
      Provider<TranslationRepository> translationRepositoryProvider) {
    return new GetTranslationUseCaseImpl_Factory(translationRepositoryProvider);
  }

  /**
   * Lets a caller that already has a repository build the use case without going through a
   * provider.
   */
  public static GetTranslationUseCaseImpl newInstance(
      TranslationRepository translationRepository) {
    return new GetTranslationUseCaseImpl(translationRepository);
  }
}
