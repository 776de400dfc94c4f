/*
 * Holds the binary class name of WebViewPageFragment.Model, with $ marking nesting, plus a field
 * of that type.
 */
package io.jalvolia.core.ui_components.web.ui;

public final class WebViewPageFragment_Model_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.ui_components.web.ui.WebViewPageFragment$Model";

  static WebViewPageFragment.Model keepFieldType;

}
