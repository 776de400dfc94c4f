/*
 * Registers BalanceViewModel in ViewModel-keyed maps through two nested modules that share the
 * same lazy class key. BindsModule maps the key to the injected BalanceViewModel, typed as
 * ViewModel, and KeyModule maps the same key to true.
 */
package io.jalvolia.core.main_menu.ui.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BalanceViewModel_HiltModules {
  /**
   * The private constructor means the outer class only holds the two modules.
   */
  private BalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BalanceViewModel.class)
    public abstract ViewModel binds(BalanceViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant true on every call; the map entry's key is what varies per view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BalanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
