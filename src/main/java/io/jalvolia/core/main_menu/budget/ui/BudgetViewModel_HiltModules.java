/*
 * Declares two Dagger modules that enter BudgetViewModel into maps under a lazy class key.
 * KeyModule contributes a true flag for that key, while BindsModule contributes the view model's
 * nested assisted Factory as an Object, not the view model itself.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BudgetViewModel_HiltModules {
  private BudgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BudgetViewModel.class)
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
    @LazyClassKey(BudgetViewModel.class)
    public abstract Object bind(BudgetViewModel.Factory assistedFactory);
  }
}
