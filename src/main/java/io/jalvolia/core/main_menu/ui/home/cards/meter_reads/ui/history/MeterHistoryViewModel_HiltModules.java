/*
 * Holds two Dagger modules that register MeterHistoryViewModel in maps keyed lazily by its class.
 * BindsModule puts the view model itself in a ViewModel map. KeyModule puts the value true under
 * the same key in a Boolean map. Both private constructors stop direct instantiation.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeterHistoryViewModel_HiltModules {
  private MeterHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding rather than providing: the map entry is backed by the MeterHistoryViewModel binding,
     * whose factory is MeterHistoryViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MeterHistoryViewModel.class)
    public abstract ViewModel binds(MeterHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. The entry matters through its key, which matches the BindsModule
     * entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MeterHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
