/*
 * Supplies the constant true entry for the key map; get and provide both defer to
 * KeyModule.provide.
 */
package io.jalvolia.core.main_menu.ui.settings.contact_us.contact_form;

import dagger.internal.Factory;

public final class ContactFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the holder class creates on first access.
   */
  public static ContactFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so the factory is built once
   * and on demand.
   */
  private static final class InstanceHolder {
    static final ContactFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
