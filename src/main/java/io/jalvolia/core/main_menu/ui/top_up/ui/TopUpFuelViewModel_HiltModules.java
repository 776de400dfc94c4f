/*
 * Registers TopUpFuelViewModel's class key in two Dagger maps: BindsModule maps it to the assisted
 * TopUpFuelViewModel.Factory typed as Object rather than ViewModel, and KeyModule maps the same
 * key to true.
 */
package io.jalvolia.core.main_menu.ui.top_up.ui;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopUpFuelViewModel_HiltModules {
  private TopUpFuelViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopUpFuelViewModel.class)
    public abstract Object bind(TopUpFuelViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopUpFuelViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
