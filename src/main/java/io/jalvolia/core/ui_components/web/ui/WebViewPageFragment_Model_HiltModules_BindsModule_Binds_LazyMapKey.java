/*
 * Holds the nested Model's binary name, with a dollar sign between the outer and inner class, as
 * the string key for BindsModule's entry.
 */
package io.jalvolia.core.ui_components.web.ui;

public final class WebViewPageFragment_Model_HiltModules_BindsModule_Binds_LazyMapKey {
  static WebViewPageFragment.Model keepFieldType = null;

  public static String lazyClassKeyName = "io.jalvolia.core.ui_components.web.ui.WebViewPageFragment$Model";
}
