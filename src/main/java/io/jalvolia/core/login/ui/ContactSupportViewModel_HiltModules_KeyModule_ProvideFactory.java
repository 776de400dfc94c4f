/*
 * Supplies KeyModule's boolean map value, true, through one shared factory instance, boxing it to
 * Boolean in get.
 */
package io.jalvolia.core.login.ui;

import dagger.internal.Factory;

public final class ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the single factory is created lazily and
    // only once. The JVM's class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {return ContactSupportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
