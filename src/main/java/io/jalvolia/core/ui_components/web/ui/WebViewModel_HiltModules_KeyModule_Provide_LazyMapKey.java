/*
 * Holds, as a string, the class name that keys the KeyModule map entry for WebViewModel.
 */
package io.jalvolia.core.ui_components.web.ui;

public final class WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WebViewModel keepFieldType = null;

  public static String lazyClassKeyName = "io.jalvolia.core.ui_components.web.ui.WebViewModel";
}
