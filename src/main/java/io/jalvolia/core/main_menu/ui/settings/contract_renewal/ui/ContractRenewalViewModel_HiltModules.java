/*
 * Declares two Dagger modules for ContractRenewalViewModel, both keyed by its class in lazy
 * class-key maps: BindsModule exposes the view model as a ViewModel map entry, and KeyModule adds
 * a true flag under the same key.
 */
package io.jalvolia.core.main_menu.ui.settings.contract_renewal.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContractRenewalViewModel_HiltModules {
  private ContractRenewalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContractRenewalViewModel.class)
    public abstract ViewModel binds(ContractRenewalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContractRenewalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
