/*
 * Registers ContactUsViewModel under its class key in two maps: one of ViewModel bindings and one
 * of booleans.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the concrete view model as a ViewModel entry, so a lookup by its class key reaches its
     * construction.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public abstract ViewModel binds(ContactUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true, so only the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
