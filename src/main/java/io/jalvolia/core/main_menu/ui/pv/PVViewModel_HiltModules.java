/*
 * Groups two Hilt modules keyed by PVViewModel: BindsModule puts PVViewModel into a map of
 * ViewModel bindings, and KeyModule records true under the same key in a Boolean map.
 */
package io.jalvolia.core.main_menu.ui.pv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PVViewModel_HiltModules {
  /**
   * Never instantiated; it only nests the modules.
   */
  private PVViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PVViewModel.class)
    public abstract ViewModel binds(PVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PVViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
