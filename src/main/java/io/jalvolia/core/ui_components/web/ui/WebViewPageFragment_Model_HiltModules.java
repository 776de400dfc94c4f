/*
 * Registers the nested WebViewPageFragment.Model in two class-keyed maps. KeyModule records a true
 * entry for the class, and BindsModule adds the Model itself as a ViewModel. Both entries use the
 * same lazy class key, so the view model can be found by its class.
 */
package io.jalvolia.core.ui_components.web.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebViewPageFragment_Model_HiltModules {
  private WebViewPageFragment_Model_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebViewPageFragment.Model.class)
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
    @LazyClassKey(WebViewPageFragment.Model.class)
    public abstract ViewModel binds(WebViewPageFragment.Model viewModel);
  }
}
