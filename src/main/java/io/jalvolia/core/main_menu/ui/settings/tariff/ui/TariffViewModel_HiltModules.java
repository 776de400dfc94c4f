/*
 * Registers TariffViewModel in the view model maps. KeyModule adds a true marker entry keyed by
 * the class. BindsModule maps the same class key to the TariffViewModel instance, typed as
 * ViewModel.
 */
package io.jalvolia.core.main_menu.ui.settings.tariff.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TariffViewModel_HiltModules {
  private TariffViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TariffViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TariffViewModel.class)
    public abstract ViewModel binds(TariffViewModel viewModel);
  }
}
