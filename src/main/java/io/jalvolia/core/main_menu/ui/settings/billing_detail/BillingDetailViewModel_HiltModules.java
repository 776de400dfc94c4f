/*
 * Registers BillingDetailViewModel under its class key in two maps: one of ViewModel bindings and
 * one of booleans.
 */
package io.jalvolia.core.main_menu.ui.settings.billing_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillingDetailViewModel_HiltModules {
  private BillingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the concrete view model as a ViewModel entry, so a lookup by its class key reaches its
     * construction.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillingDetailViewModel.class)
    public abstract ViewModel binds(BillingDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so only the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillingDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
