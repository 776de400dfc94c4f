/*
 * Registers WebViewModel in two class-keyed maps. KeyModule adds a true entry recording that the
 * class has a binding. BindsModule adds the view model itself as a ViewModel entry under the same
 * lazy class key, so a lookup by that class finds both entries.
 */
package io.jalvolia.core.ui_components.web.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebViewModel_HiltModules {
  private WebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebViewModel.class)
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
    @LazyClassKey(WebViewModel.class)
    public abstract ViewModel binds(WebViewModel viewModel);
  }
}
