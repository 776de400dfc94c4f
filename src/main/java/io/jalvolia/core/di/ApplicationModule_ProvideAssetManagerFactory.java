/*
 * Obtains an Android AssetManager by passing the application Context from its provider to
 * ApplicationModule.provideAssetManager. The Context is fetched from the provider on each get()
 * and is never stored by this class.
 */
package io.jalvolia.core.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private ApplicationModule_ProvideAssetManagerFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideAssetManagerFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideAssetManagerFactory(module, appContextProvider);
  }

  // Static entry point that skips the providers when the caller already holds a Context; the null
  // check still applies and throws a NullPointerException on a null result.
  public static AssetManager provideAssetManager(ApplicationModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(appContext));
  }
}
