/*
 * Registers SubmitMeterReadViewModel in two Dagger map bindings that share the same lazy class
 * key. KeyModule puts true into a map of Boolean, and BindsModule puts the view model itself into
 * a map of ViewModel. The private constructors keep these holders from being instantiated.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitMeterReadViewModel_HiltModules {
  private SubmitMeterReadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmitMeterReadViewModel.class)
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
    @LazyClassKey(SubmitMeterReadViewModel.class)
    public abstract ViewModel binds(SubmitMeterReadViewModel vm);
  }
}
