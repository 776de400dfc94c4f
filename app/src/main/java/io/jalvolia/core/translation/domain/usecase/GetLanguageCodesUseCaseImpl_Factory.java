/*
 * Creates GetLanguageCodesUseCaseImpl from one TranslationRepository provider: create wraps the
 * provider, get fetches a repository from it on each call, and newInstance passes that repository
 * to the constructor.
 */
package io.jalvolia.core.translation.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class GetLanguageCodesUseCaseImpl_Factory implements Factory<GetLanguageCodesUseCaseImpl> {
  private final Provider<TranslationRepository> translationRepositoryProvider;

  private GetLanguageCodesUseCaseImpl_Factory(
      Provider<TranslationRepository> translationRepositoryProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
  }

  @Override
  public GetLanguageCodesUseCaseImpl get() {
    // No caching: each call builds a new use case around whatever repository the provider returns
    // at that moment.
    return newInstance(translationRepositoryProvider.get());
  }

  public static GetLanguageCodesUseCaseImpl_Factory create(
      Provider<TranslationRepository> translationRepositoryProvider) {
    return new GetLanguageCodesUseCaseImpl_Factory(translationRepositoryProvider);
  }

  public static GetLanguageCodesUseCaseImpl newInstance(
      TranslationRepository translationRepository) {
    return new GetLanguageCodesUseCaseImpl(translationRepository);
  }
}
