/*
 * Declares two Dagger modules that register EditBudgetViewModel under a lazy class key. KeyModule
 * puts a true flag for that key into one map, and BindsModule puts the view model itself, typed as
 * ViewModel, into another map under the same key.
 */
package io.jalvolia.core.main_menu.budget.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditBudgetViewModel_HiltModules {
  private EditBudgetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditBudgetViewModel.class)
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
    @LazyClassKey(EditBudgetViewModel.class)
    public abstract ViewModel binds(EditBudgetViewModel vm);
  }
}
