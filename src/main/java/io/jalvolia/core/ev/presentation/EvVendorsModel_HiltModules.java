/*
 * Registers EvVendorsModel in two Dagger maps keyed by its class through LazyClassKey. KeyModule
 * contributes true under the key to mark the class as present. BindsModule maps the same key to
 * the injected EvVendorsModel, seen as a ViewModel. Both contributions need the identical key so
 * lookups by class match.
 */
package io.jalvolia.core.ev.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EvVendorsModel_HiltModules {
  private EvVendorsModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(io.jalvolia.core.ev.presentation.EvVendorsModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(io.jalvolia.core.ev.presentation.EvVendorsModel.class)
    public abstract ViewModel binds(EvVendorsModel vm);
  }
}
