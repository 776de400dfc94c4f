/*
 * Builds DeleteUserUseCase instances for Dagger's object graph from four providers, one per
 * constructor argument. create only stores the providers. Each get call then asks every provider
 * for a value and passes the values in constructor order to newInstance, which calls the
 * constructor directly.
 */
package io.jalvolia.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.login.domain.usecase.LogoutUseCase;
import io.jalvolia.core.user.domain.UserRepository;
import io.jalvolia.eliqmodels.translation.Translation;
import io.jalvolia.network.service.EliqApi;

public final class DeleteUserUseCase_Factory implements Factory<DeleteUserUseCase> {
  /**
   * The factory holds providers rather than values, so each get resolves its dependencies at call
   * time. Whether instances are shared then depends on how those providers are scoped.
   */
  private final Provider<EliqApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  private DeleteUserUseCase_Factory(Provider<EliqApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Translation> translationProvider,
      Provider<LogoutUseCase> logoutProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.translationProvider = translationProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public DeleteUserUseCase get() {
    // The argument order must match newInstance's parameters: api, user repository, translation,
    // logout. A fresh DeleteUserUseCase is built on every call.
    return newInstance(apiProvider.get(), userRepositoryProvider.get(), translationProvider.get(), logoutProvider.get());
  }

  public static DeleteUserUseCase_Factory create(Provider<EliqApi> apiProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Translation> translationProvider,
      Provider<LogoutUseCase> logoutProvider) {
    return new DeleteUserUseCase_Factory(apiProvider, userRepositoryProvider, translationProvider, logoutProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can construct the use case without a
   * factory.
   */
  public static DeleteUserUseCase newInstance(EliqApi api, UserRepository userRepository,
      Translation translation, LogoutUseCase logout) {
    return new DeleteUserUseCase(api, userRepository, translation, logout);
  }
}
