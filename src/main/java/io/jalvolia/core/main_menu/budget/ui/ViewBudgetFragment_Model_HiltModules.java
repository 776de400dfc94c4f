/*
 * Registers ViewBudgetFragment.Model in two maps that are keyed lazily by its class. BindsModule
 * adds the model as a ViewModel, and KeyModule adds true under the same key to mark it present.
 * The outer class has a private constructor and only groups the two modules.
 */
package io.jalvolia.core.main_menu.budget.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewBudgetFragment_Model_HiltModules {
  private ViewBudgetFragment_Model_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewBudgetFragment.Model.class)
    public abstract ViewModel binds(ViewBudgetFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewBudgetFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
