/*
 * Declares two Dagger modules that register DebugSettingsViewModel in class-keyed maps. One binds
 * the view model itself as a ViewModel entry, and the other contributes a Boolean under the same
 * key.
 */
package io.jalvolia.core.debug_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated Module for the ViewModel {@link DebugSettingsViewModel}
 * @see ViewModel
 */
public final class DebugSettingsViewModel_HiltModules {
  private DebugSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugSettingsViewModel.class)
    public abstract ViewModel binds(DebugSettingsViewModel vm);

  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always contributes the constant true under the DebugSettingsViewModel key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DebugSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }

  }
}
