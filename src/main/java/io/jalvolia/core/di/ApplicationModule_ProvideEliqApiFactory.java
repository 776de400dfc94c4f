/*
 * Builds the EliqApi network client from four inputs: the application Context, the
 * TokenRepository, the PreferenceManager and the TranslationsDebugSwitch. All four are passed to
 * ApplicationModule.provideEliqApi. create() stores the module and the four providers. Each get()
 * takes a value from every provider, calls the module method again and null-checks the client it
 * returns.
 */
package io.jalvolia.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.network.service.EliqApi;
import io.jalvolia.network.service.TokenRepository;
import io.jalvolia.utils.TranslationsDebugSwitch;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideEliqApiFactory implements Factory<EliqApi> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  // Token source for the client; it is fetched again at each get(), so the client receives
  // whatever instance this provider hands out at that moment.
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TranslationsDebugSwitch> translationsDebugSwitchProvider;

  private ApplicationModule_ProvideEliqApiFactory(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TranslationsDebugSwitch> translationsDebugSwitchProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.translationsDebugSwitchProvider = translationsDebugSwitchProvider;
  }

  @Override
  public EliqApi get() {
    // The providers are queried left to right: Context, TokenRepository, PreferenceManager, then
    // TranslationsDebugSwitch. An exception from one of them means the later ones are never asked.
    return provideEliqApi(module, appContextProvider.get(), tokenRepositoryProvider.get(), preferenceManagerProvider.get(), translationsDebugSwitchProvider.get());
  }

  public static ApplicationModule_ProvideEliqApiFactory create(ApplicationModule module,
      Provider<Context> appContextProvider, Provider<TokenRepository> tokenRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TranslationsDebugSwitch> translationsDebugSwitchProvider) {
    return new ApplicationModule_ProvideEliqApiFactory(module, appContextProvider, tokenRepositoryProvider, preferenceManagerProvider, translationsDebugSwitchProvider);
  }

  // Static entry point that takes already-resolved values; a null client from the module throws a
  // NullPointerException.
  public static EliqApi provideEliqApi(ApplicationModule instance, Context appContext,
      TokenRepository tokenRepository, PreferenceManager preferenceManager,
      TranslationsDebugSwitch translationsDebugSwitch) {
    return Preconditions.checkNotNullFromProvides(instance.provideEliqApi(appContext, tokenRepository, preferenceManager, translationsDebugSwitch));
  }
}
