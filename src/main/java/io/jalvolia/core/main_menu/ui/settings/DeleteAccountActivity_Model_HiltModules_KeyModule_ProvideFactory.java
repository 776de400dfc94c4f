/*
 * Dagger factory for the Boolean that KeyModule contributes; it has no state, so one shared
 * instance serves every caller.
 */
package io.jalvolia.core.main_menu.ui.settings;

import dagger.internal.Factory;

public final class DeleteAccountActivity_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteAccountActivity_Model_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder instance instead of making a new factory each time.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, which always returns true.
   */
  public static boolean provide() {
    return DeleteAccountActivity_Model_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder, and so creates the instance, only when create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final DeleteAccountActivity_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountActivity_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
