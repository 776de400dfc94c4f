/*
 * Holds the same Model key string for KeyModule's entry that BindsModule's holder holds.
 */
package io.jalvolia.core.login.ui.sms;

public final class SmsCodeLoginFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  static SmsCodeLoginFragment.Model keepFieldType;

  public static String lazyClassKeyName = "io.jalvolia.core.login.ui.sms.SmsCodeLoginFragment$Model";
}
