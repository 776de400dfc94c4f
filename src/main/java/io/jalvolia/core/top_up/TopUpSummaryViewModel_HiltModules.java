/*
 * Registers TopUpSummaryViewModel in two Dagger maps keyed by its class. KeyModule adds a true
 * flag entry, and BindsModule maps the same key to the view model as a ViewModel. Private
 * constructors keep all three classes from being instantiated.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopUpSummaryViewModel_HiltModules {
  private TopUpSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpSummaryViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry marks the view model class by its key.
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under the ViewModel type, so the map hands it out as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TopUpSummaryViewModel.class)
    public abstract ViewModel binds(TopUpSummaryViewModel vm);
  }
}
