/*
 * Supplies the KeyModule value for the Model key as a Boolean through one shared factory. get
 * boxes the result of provide, which is always true.
 */
package io.jalvolia.core.login.ui.sms;

import dagger.internal.Factory;

public final class SmsCodeLoginFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmsCodeLoginFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmsCodeLoginFragment_Model_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    static final SmsCodeLoginFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsCodeLoginFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
