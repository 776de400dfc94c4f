/*
 * Registers TopUpAddressFragment.Model under its class key in two map multibindings. BindsModule
 * maps the key to the model as a ViewModel, and KeyModule maps the same key to true. The outer
 * class only holds these two modules.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind io.jalvolia.core.top_up.TopUpAddressFragment.Model.
 */
public final class TopUpAddressFragment_Model_HiltModules {
  private TopUpAddressFragment_Model_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopUpAddressFragment.Model.class)
    public abstract ViewModel binds(TopUpAddressFragment.Model vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpAddressFragment.Model.class)
    public static boolean provide() {
      // Constant value. The entry's key is what identifies the Model.
      return true;
    }
  }
}
