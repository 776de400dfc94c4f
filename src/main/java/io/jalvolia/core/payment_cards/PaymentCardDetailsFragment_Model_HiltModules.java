/*
 * Declares two Dagger modules for PaymentCardDetailsFragment.Model, both keyed by its class
 * through LazyClassKey. BindsModule adds the Model to a map of ViewModel values, and KeyModule
 * adds true to a map of booleans under the same key.
 */
package io.jalvolia.core.payment_cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentCardDetailsFragment_Model_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two modules and cannot be instantiated
   * from outside.
   */
  private PaymentCardDetailsFragment_Model_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentCardDetailsFragment.Model.class)
    public abstract ViewModel binds(PaymentCardDetailsFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentCardDetailsFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
