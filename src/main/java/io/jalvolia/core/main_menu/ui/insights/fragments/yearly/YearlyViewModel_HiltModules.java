/*
 * Contributes YearlyViewModel to two Dagger multibinding maps under the same lazy class key.
 * BindsModule maps the key to the view model itself, typed as ViewModel, and KeyModule maps the
 * key to true.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.yearly;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YearlyViewModel_HiltModules {
  private YearlyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YearlyViewModel.class)
    public abstract ViewModel binds(YearlyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry is always true, so the key's presence in this map is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(YearlyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
