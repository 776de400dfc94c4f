/*
 * Supplies PreferenceManager.Factory objects to Dagger from a Context provider captured by create.
 * Each get() reads the Context again and constructs a new PreferenceManager.Factory through
 * newInstance.
 */
package io.jalvolia.core.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferenceManager_Factory_Factory implements Factory<PreferenceManager.Factory> {
  private final Provider<Context> contextProvider;

  private PreferenceManager_Factory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager.Factory get() {
    // No instance is kept here, so every call yields a separate PreferenceManager.Factory.
    return newInstance(contextProvider.get());
  }

  public static PreferenceManager_Factory_Factory create(Provider<Context> contextProvider) {
    return new PreferenceManager_Factory_Factory(contextProvider);
  }

  public static PreferenceManager.Factory newInstance(Context context) {
    return new PreferenceManager.Factory(context);
  }
}
