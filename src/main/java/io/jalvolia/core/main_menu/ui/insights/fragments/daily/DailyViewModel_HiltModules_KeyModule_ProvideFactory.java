/*
 * Supplies KeyModule's true flag as a Boolean; create always returns one shared instance, and get
 * simply delegates to KeyModule.provide.
 */
package io.jalvolia.core.main_menu.ui.insights.fragments.daily;

import dagger.internal.Factory;

public final class DailyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on first use of create, which by Java class-loading rules
   * happens once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final DailyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
