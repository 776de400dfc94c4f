/*
 * Produces FetchTranslationsUseCase objects from a translation repository and a UserDAO. create
 * keeps the two providers, and get asks each for a value on every call and hands the pair to
 * newInstance, which calls the constructor.
 */
package io.jalvolia.core.translation.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.translation.domain.repository.TranslationRepository;

public final class FetchTranslationsUseCase_Factory implements Factory<FetchTranslationsUseCase> {
  private final Provider<TranslationRepository> translationRepositoryProvider;

  private final Provider<UserDAO> userDAOProvider;

  private FetchTranslationsUseCase_Factory(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<UserDAO> userDAOProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public FetchTranslationsUseCase get() {
    // Both providers are queried on every call, so a new use case comes back each time even when
    // the repository and DAO are shared instances.
    return newInstance(translationRepositoryProvider.get(), userDAOProvider.get());
  }

  public static FetchTranslationsUseCase_Factory create(
      Provider<TranslationRepository> translationRepositoryProvider,
      Provider<UserDAO> userDAOProvider) {
    return new FetchTranslationsUseCase_Factory(translationRepositoryProvider, userDAOProvider);
  }

  public static FetchTranslationsUseCase newInstance(
      TranslationRepository translationRepository, UserDAO userDAO) {
    return new FetchTranslationsUseCase(translationRepository, userDAO);
  }
}
