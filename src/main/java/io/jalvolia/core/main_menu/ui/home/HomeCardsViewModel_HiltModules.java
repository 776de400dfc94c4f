/*
 * Registers HomeCardsViewModel with Hilt through two Dagger modules whose map entries are keyed by
 * the view-model class. One module contributes a true flag, and the other binds
 * HomeCardsViewModel.Factory as the map value.
 */
package io.jalvolia.core.main_menu.ui.home;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeCardsViewModel_HiltModules {
  private HomeCardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeCardsViewModel.class)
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
    @LazyClassKey(HomeCardsViewModel.class)
    public abstract Object bind(HomeCardsViewModel.Factory factory);
  }
}
