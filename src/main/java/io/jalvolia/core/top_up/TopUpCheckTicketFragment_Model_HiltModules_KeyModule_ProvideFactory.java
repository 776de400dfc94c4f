/*
 * Supplies the Boolean map entry for TopUpCheckTicketFragment.Model. It delegates to that Model's
 * KeyModule.provide and is reached through one shared factory instance.
 */
package io.jalvolia.core.top_up;

import dagger.internal.Factory;

public final class TopUpCheckTicketFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopUpCheckTicketFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; InstanceHolder creates it once, when the class is
    // first touched.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopUpCheckTicketFragment_Model_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopUpCheckTicketFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopUpCheckTicketFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
