/*
 * Builds EvVendorsModel instances for Dagger from three providers: available vendors, vendor auth
 * URL and a PreferenceManager. create stores the providers. Each get() resolves all three and
 * passes them through the static newInstance to the constructor, so every call yields a new model.
 */
package io.jalvolia.core.ev.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.ev.domain.GetAvailableVendorsUseCase;
import io.jalvolia.core.ev.domain.GetEvVendorAuthUrlUseCase;

public final class EvVendorsModel_Factory implements Factory<EvVendorsModel> {
  private final Provider<GetAvailableVendorsUseCase> getAvailableVendorsProvider;

  private final Provider<GetEvVendorAuthUrlUseCase> getEvVendorAuthUrlProvider;

  /**
   * Resolved on each get() like the two use cases, so the model receives whatever
   * PreferenceManager the component binds.
   */
  private final Provider<PreferenceManager> prefsProvider;

  private EvVendorsModel_Factory(Provider<GetAvailableVendorsUseCase> getAvailableVendorsProvider,
      Provider<GetEvVendorAuthUrlUseCase> getEvVendorAuthUrlProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.getAvailableVendorsProvider = getAvailableVendorsProvider;
    this.getEvVendorAuthUrlProvider = getEvVendorAuthUrlProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EvVendorsModel get() {
    // Values are passed by position in constructor order: vendors, auth URL, then preferences.
    return newInstance(getAvailableVendorsProvider.get(), getEvVendorAuthUrlProvider.get(), prefsProvider.get());
  }

  public static EvVendorsModel_Factory create(
      Provider<GetAvailableVendorsUseCase> getAvailableVendorsProvider,
      Provider<GetEvVendorAuthUrlUseCase> getEvVendorAuthUrlProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new EvVendorsModel_Factory(getAvailableVendorsProvider, getEvVendorAuthUrlProvider, prefsProvider);
  }

  public static EvVendorsModel newInstance(GetAvailableVendorsUseCase getAvailableVendors,
      GetEvVendorAuthUrlUseCase getEvVendorAuthUrl, PreferenceManager prefs) {
    // Direct constructor call that callers holding ready dependencies can use without providers.
    return new EvVendorsModel(getAvailableVendors, getEvVendorAuthUrl, prefs);
  }
}
