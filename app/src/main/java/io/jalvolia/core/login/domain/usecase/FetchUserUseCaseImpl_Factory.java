/*
 * Builds FetchUserUseCaseImpl objects for dependency injection from a single LoginRepository
 * provider. create stores the provider without calling it. Each get call then asks the provider
 * for a repository and hands it to newInstance, which runs the constructor.
 */
package io.jalvolia.core.login.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.login.domain.LoginRepository;

public final class FetchUserUseCaseImpl_Factory implements Factory<FetchUserUseCaseImpl> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private FetchUserUseCaseImpl_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public FetchUserUseCaseImpl get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static FetchUserUseCaseImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new FetchUserUseCaseImpl_Factory(loginRepositoryProvider);
  }

  public static FetchUserUseCaseImpl newInstance(LoginRepository loginRepository) {
    return new FetchUserUseCaseImpl(loginRepository);
  }
}
