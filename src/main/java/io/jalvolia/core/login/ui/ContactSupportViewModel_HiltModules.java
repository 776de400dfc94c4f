/*
 * Registers ContactSupportViewModel in two class-keyed maps. BindsModule puts the view model in as
 * a ViewModel, and KeyModule puts the value true under the same key.
 */
package io.jalvolia.core.login.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactSupportViewModel_HiltModules {
  private ContactSupportViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactSupportViewModel.class)
    public abstract ViewModel binds(ContactSupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the entry under this key carries no data beyond its presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContactSupportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
