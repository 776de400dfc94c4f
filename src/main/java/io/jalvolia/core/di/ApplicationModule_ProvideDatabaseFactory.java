/*
 * Creates the EliqDB database by passing the application Context from its provider to
 * ApplicationModule.provideDatabase. No caching happens in this class: each get() asks the
 * provider again and calls provideDatabase again.
 */
package io.jalvolia.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.jalvolia.core.database.EliqDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvideDatabaseFactory implements Factory<EliqDB> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private ApplicationModule_ProvideDatabaseFactory(ApplicationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EliqDB get() {
    return provideDatabase(module, appContextProvider.get());
  }

  public static ApplicationModule_ProvideDatabaseFactory create(ApplicationModule module,
      Provider<Context> appContextProvider) {
    return new ApplicationModule_ProvideDatabaseFactory(module, appContextProvider);
  }

  // A null database from the module throws a NullPointerException instead of being handed on.
  public static EliqDB provideDatabase(ApplicationModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appContext));
  }
}
