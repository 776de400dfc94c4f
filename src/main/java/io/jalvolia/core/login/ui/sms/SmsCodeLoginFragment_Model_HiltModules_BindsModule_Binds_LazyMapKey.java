/*
 * Holds the binary name of the nested Model, with its dollar sign, as the key string.
 */
package io.jalvolia.core.login.ui.sms;

public final class SmsCodeLoginFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static SmsCodeLoginFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.sms.SmsCodeLoginFragment$Model";
}
