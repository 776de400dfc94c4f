/*
 * Registers DailyViewModel in two maps keyed by its class: BindsModule maps the key to the
 * ViewModel instance, KeyModule maps the same key to true.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyViewModel_HiltModules {
  private DailyViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Adds no construction of its own; the ViewModel entry is whatever DailyViewModel the graph
     * builds.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DailyViewModel.class)
    public abstract ViewModel binds(DailyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DailyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
