/*
 * Holds the class name that keys NotificationSettingsViewModel's binds entry. The unused field
 * keeps a typed reference to the view model class.
 */
package io.jalvolia.core.main_menu.ui.settings.notifications;

public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static NotificationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "io.jalvolia.core.main_menu.ui.settings.notifications.NotificationSettingsViewModel";
}
