/*
 * Declares two Dagger modules for CustomerInfoViewModel under its class key in lazy class-key
 * maps: BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the same key
 * to true.
 */
package io.jalvolia.core.main_menu.ui.settings.customer_info.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerInfoViewModel_HiltModules {
  private CustomerInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomerInfoViewModel.class)
    public abstract ViewModel binds(CustomerInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
