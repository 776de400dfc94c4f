/*
 * Two modules register PeriodTabsViewModel under the same lazy class key. One binds the instance
 * into a map of ViewModel, the other puts true into a map of Boolean.
 */
package io.jalvolia.core.main_menu.ui.insights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InsightsFragment_PeriodTabsViewModel_HiltModules {
  private InsightsFragment_PeriodTabsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InsightsFragment.PeriodTabsViewModel.class)
    public abstract ViewModel binds(InsightsFragment.PeriodTabsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the constant true under the same key, marking the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InsightsFragment.PeriodTabsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
