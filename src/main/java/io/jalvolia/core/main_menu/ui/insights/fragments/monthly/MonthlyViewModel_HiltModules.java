/*
 * Registers MonthlyViewModel in Hilt's view-model maps. KeyModule adds an entry keyed by the
 * class, and BindsModule maps the same class key to the ViewModel instance.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.monthly;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MonthlyViewModel_HiltModules {
  private MonthlyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonthlyViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters here; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonthlyViewModel.class)
    public abstract ViewModel binds(MonthlyViewModel monthlyViewModel);
  }
}
