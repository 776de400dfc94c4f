/*
 * Registers MarketingPrefsViewModel in two Dagger maps, each keyed lazily by its class.
 * BindsModule binds the view model into a map of ViewModel, and KeyModule adds a true entry under
 * the same key. The outer class and both modules have private constructors, so none can be
 * instantiated from outside.
 */
package io.jalvolia.core.user.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketingPrefsViewModel_HiltModules {
  private MarketingPrefsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketingPrefsViewModel.class)
    public abstract ViewModel binds(MarketingPrefsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketingPrefsViewModel.class)
    public static boolean provide() {return true;}
  }
}
