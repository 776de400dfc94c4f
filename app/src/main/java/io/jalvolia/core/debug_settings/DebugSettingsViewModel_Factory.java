/*
 * Builds DebugSettingsViewModel instances by taking a Features and a TokenRepository from their
 * providers and passing them to the view model's constructor. Each get() asks both providers again
 * and constructs a new view model, so this class caches nothing.
 */
package io.jalvolia.core.debug_settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.features.toggle.Features;
import io.jalvolia.network.service.TokenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugSettingsViewModel_Factory implements Factory<DebugSettingsViewModel> {
  // Supplies the Features value that becomes the constructor's first argument.
  private final Provider<Features> mutableFeaturesProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private DebugSettingsViewModel_Factory(Provider<Features> mutableFeaturesProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.mutableFeaturesProvider = mutableFeaturesProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  // Java evaluates arguments left to right, so the Features provider is queried before the
  // TokenRepository provider.
  @Override
  public DebugSettingsViewModel get() {
    return newInstance(mutableFeaturesProvider.get(), tokenRepositoryProvider.get());
  }

  public static DebugSettingsViewModel_Factory create(
      Provider<Features> mutableFeaturesProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new DebugSettingsViewModel_Factory(mutableFeaturesProvider, tokenRepositoryProvider);
  }

  // Static so a caller that already holds both values can build the view model without a factory
  // or providers.
  public static DebugSettingsViewModel newInstance(Features mutableFeatures,
      TokenRepository tokenRepository) {
    return new DebugSettingsViewModel(mutableFeatures, tokenRepository);
  }
}
