/*
 * Supplies GetUserMarketingPrefsUseCaseImpl objects from a single UserRepository provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor. create only
 * wraps the provider, so nothing is resolved until get runs.
 */
package io.jalvolia.core.user.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.user.domain.UserRepository;

public final class GetUserMarketingPrefsUseCaseImpl_Factory implements Factory<GetUserMarketingPrefsUseCaseImpl> {
  private final Provider<UserRepository> repoProvider;

  private GetUserMarketingPrefsUseCaseImpl_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetUserMarketingPrefsUseCaseImpl get() {
    // Builds a new use case per call. The repository is shared only if its provider returns the
    // same instance each time.
    return newInstance(repoProvider.get());
  }

  public static GetUserMarketingPrefsUseCaseImpl_Factory create(
      Provider<UserRepository> repoProvider) {
    return new GetUserMarketingPrefsUseCaseImpl_Factory(repoProvider);
  }

  public static GetUserMarketingPrefsUseCaseImpl newInstance(UserRepository repo) {
    return new GetUserMarketingPrefsUseCaseImpl(repo);
  }
}
