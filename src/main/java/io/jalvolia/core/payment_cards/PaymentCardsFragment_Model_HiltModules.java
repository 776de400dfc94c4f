/*
 * Declares two Dagger modules for PaymentCardsFragment.Model, both keyed by its class through
 * LazyClassKey. BindsModule adds the Model to a map of ViewModel values, and KeyModule adds true
 * to a map of booleans under the same key.
 */
package io.jalvolia.core.payment_cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentCardsFragment_Model_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two modules and cannot be instantiated
   * from outside.
   */
  private PaymentCardsFragment_Model_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentCardsFragment.Model.class)
    public abstract ViewModel binds(PaymentCardsFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentCardsFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
