/*
 * Registers TopUpCheckTicketFragment.Model in two Dagger maps keyed by that class. KeyModule adds
 * a true flag entry, and BindsModule maps the same key to the Model as a ViewModel. Private
 * constructors keep the outer class and both modules from being instantiated.
 */
package io.jalvolia.core.top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopUpCheckTicketFragment_Model_HiltModules {
  private TopUpCheckTicketFragment_Model_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpCheckTicketFragment.Model.class)
    public static boolean provide() {
      // The value is always true; the entry marks the Model class by its key.
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the Model under the ViewModel type, so the map hands it out as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TopUpCheckTicketFragment.Model.class)
    public abstract ViewModel binds(TopUpCheckTicketFragment.Model vm);
  }
}
