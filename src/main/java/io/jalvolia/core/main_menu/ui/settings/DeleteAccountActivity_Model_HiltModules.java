/*
 * Registers DeleteAccountActivity.Model with Dagger's multibinding maps. KeyModule adds an entry
 * keyed by the model class to a map of Boolean values, and BindsModule adds the model itself to a
 * map of ViewModel keyed by the same class, so a lookup by that class can find the model's
 * binding.
 */
package io.jalvolia.core.main_menu.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteAccountActivity_Model_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private DeleteAccountActivity_Model_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key carries meaning here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeleteAccountActivity.Model.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: no code runs here; Dagger fills the ViewModel map entry with the model
     * built from its own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeleteAccountActivity.Model.class)
    public abstract ViewModel binds(DeleteAccountActivity.Model viewModel);
  }
}
