/*
 * Registers ClaimRequestViewModel with Hilt under its class key in two maps. BindsModule binds the
 * key to the instance as a ViewModel, and KeyModule binds the same key to true.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClaimRequestViewModel_HiltModules {
  private ClaimRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ClaimRequestViewModel.class)
    public abstract ViewModel binds(ClaimRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClaimRequestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
