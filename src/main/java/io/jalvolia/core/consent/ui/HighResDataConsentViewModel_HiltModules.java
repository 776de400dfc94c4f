/*
 * Registers HighResDataConsentViewModel with Hilt's view-model map through two Dagger modules that
 * use the same lazy class key. KeyModule adds a true entry marking the class as a known key.
 * BindsModule maps that key to the HighResDataConsentViewModel instance as a ViewModel.
 */
package io.jalvolia.core.consent.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HighResDataConsentViewModel_HiltModules {
  private HighResDataConsentViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HighResDataConsentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HighResDataConsentViewModel.class)
    public abstract ViewModel binds(HighResDataConsentViewModel viewModel);
  }
}
