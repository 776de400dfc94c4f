/*
 * Supplies PatchMarketingPrefsUseCaseImpl objects from a single UserRepository provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor. create only
 * wraps the provider, so nothing is resolved until get runs.
 */
package io.jalvolia.core.user.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.user.domain.UserRepository;

public final class PatchMarketingPrefsUseCaseImpl_Factory implements Factory<PatchMarketingPrefsUseCaseImpl> {
  private final Provider<UserRepository> repoProvider;

  private PatchMarketingPrefsUseCaseImpl_Factory(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PatchMarketingPrefsUseCaseImpl get() {
    // Builds a new use case per call. The repository is shared only if its provider returns the
    // same instance each time.
    return newInstance(repoProvider.get());
  }

  public static PatchMarketingPrefsUseCaseImpl_Factory create(
      Provider<UserRepository> repoProvider) {
    return new PatchMarketingPrefsUseCaseImpl_Factory(repoProvider);
  }

  public static PatchMarketingPrefsUseCaseImpl newInstance(UserRepository repo) {
    return new PatchMarketingPrefsUseCaseImpl(repo);
  }
}
