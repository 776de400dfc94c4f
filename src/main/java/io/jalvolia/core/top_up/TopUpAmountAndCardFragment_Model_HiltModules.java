/*
 * Registers TopUpAmountAndCardFragment.Model under its class key in two map multibindings.
 * BindsModule maps the key to the model as a ViewModel, and KeyModule maps the same key to a
 * constant true. The enclosing class has a private constructor and only groups the modules.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind io.jalvolia.core.top_up.TopUpAmountAndCardFragment.Model.
 */
public final class TopUpAmountAndCardFragment_Model_HiltModules {
  private TopUpAmountAndCardFragment_Model_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopUpAmountAndCardFragment.Model.class)
    public abstract ViewModel binds(TopUpAmountAndCardFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpAmountAndCardFragment.Model.class)
    public static boolean provide() {
      // Always true. Only the class key on this entry carries information.
      return true;
    }
  }
}
