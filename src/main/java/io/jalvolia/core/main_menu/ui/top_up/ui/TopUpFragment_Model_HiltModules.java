/*
 * Registers TopUpFragment.Model in two Dagger maps keyed by class: BindsModule maps the class to
 * the Model instance typed as ViewModel, and KeyModule maps the same class key to the value true.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopUpFragment_Model_HiltModules {
  private TopUpFragment_Model_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopUpFragment.Model.class)
    public abstract ViewModel binds(TopUpFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpFragment.Model.class)
    public static boolean provide() {
      return true;
    }
  }
}
