/*
 * Creates SplashViewModel objects from four stored providers: the login repository, the
 * translation-fetch use case, the user-fetch use case and the user DAO. create wraps the
 * providers. get resolves all four in that order and passes them to newInstance, which calls the
 * view model constructor. No instance is cached, so each get call yields a new view model.
 */
package io.jalvolia.core.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.core.login.domain.usecase.FetchUserUseCase;
import io.jalvolia.core.translation.domain.usecase.FetchTranslationsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider;

  private final Provider<FetchUserUseCase> fetchUserUseCaseProvider;

  private final Provider<UserDAO> userDAOProvider;

  private SplashViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider, Provider<UserDAO> userDAOProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.fetchTranslationsUseCaseProvider = fetchTranslationsUseCaseProvider;
    this.fetchUserUseCaseProvider = fetchUserUseCaseProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved left to right; if one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(loginRepositoryProvider.get(), fetchTranslationsUseCaseProvider.get(), fetchUserUseCaseProvider.get(), userDAOProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<FetchTranslationsUseCase> fetchTranslationsUseCaseProvider,
      Provider<FetchUserUseCase> fetchUserUseCaseProvider, Provider<UserDAO> userDAOProvider) {
    return new SplashViewModel_Factory(loginRepositoryProvider, fetchTranslationsUseCaseProvider, fetchUserUseCaseProvider, userDAOProvider);
  }

  // Argument order must match the SplashViewModel constructor exactly; callers that already hold
  // the dependencies can use this instead of the providers.
  public static SplashViewModel newInstance(LoginRepository loginRepository,
      FetchTranslationsUseCase fetchTranslationsUseCase, FetchUserUseCase fetchUserUseCase,
      UserDAO userDAO) {
    return new SplashViewModel(loginRepository, fetchTranslationsUseCase, fetchUserUseCase, userDAO);
  }
}
