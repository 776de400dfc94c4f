/*
 * Registers TopUpBarcodeViewModel under its class key in two map multibindings. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to true. The outer
 * class cannot be instantiated and only groups the two modules.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to bind io.jalvolia.core.top_up.TopUpBarcodeViewModel.
 */
public final class TopUpBarcodeViewModel_HiltModules {
  private TopUpBarcodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopUpBarcodeViewModel.class)
    public abstract ViewModel binds(TopUpBarcodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpBarcodeViewModel.class)
    public static boolean provide() {
      // Constant. Only the key on this entry identifies which view model it stands for.
      return true;
    }
  }
}
