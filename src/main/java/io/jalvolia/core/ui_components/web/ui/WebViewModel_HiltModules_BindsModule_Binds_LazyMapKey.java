/*
 * Holds, as a string, the class name that keys the BindsModule map entry for WebViewModel.
 */
package io.jalvolia.core.ui_components.web.ui;

public final class WebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WebViewModel keepFieldType = null;

  public static String lazyClassKeyName = "io.jalvolia.core.ui_components.web.ui.WebViewModel";
}
