/*
 * Declares two Dagger modules for ConfirmAddressFragment.Model, both keyed by its class through
 * LazyClassKey. BindsModule puts the Model into a map of ViewModel values, and KeyModule puts true
 * into a map of booleans under the same key.
 */
package io.jalvolia.core.payment_cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmAddressFragment_Model_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two modules and cannot be instantiated
   * from outside.
   */
  private ConfirmAddressFragment_Model_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmAddressFragment.Model.class)
    public abstract ViewModel binds(ConfirmAddressFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmAddressFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
