/*
 * Builds UserLoggedInStatusUseCaseImpl objects for dependency injection from a login repository
 * provider and a token repository provider. get resolves both and passes them, login first, to
 * newInstance, which calls the constructor. create only stores the providers.
 */
package io.jalvolia.core.login.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.login.domain.LoginRepository;
import io.jalvolia.network.service.TokenRepository;

public final class UserLoggedInStatusUseCaseImpl_Factory implements Factory<UserLoggedInStatusUseCaseImpl> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private UserLoggedInStatusUseCaseImpl_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public UserLoggedInStatusUseCaseImpl get() {
    // Each call yields a new use case. The two repositories it receives are whatever the providers
    // return at that moment.
    return newInstance(loginRepositoryProvider.get(), tokenRepositoryProvider.get());
  }

  public static UserLoggedInStatusUseCaseImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new UserLoggedInStatusUseCaseImpl_Factory(loginRepositoryProvider, tokenRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: login repository, then token repository.
   */
  public static UserLoggedInStatusUseCaseImpl newInstance(LoginRepository loginRepository,
      TokenRepository tokenRepository) {
    return new UserLoggedInStatusUseCaseImpl(loginRepository, tokenRepository);
  }
}
