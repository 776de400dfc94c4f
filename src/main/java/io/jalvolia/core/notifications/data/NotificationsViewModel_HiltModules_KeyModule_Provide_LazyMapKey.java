/*
 * Records as a string the class name that keys KeyModule's boolean entry, together with a field
 * typed by that class.
 */
package io.jalvolia.core.notifications.data;

public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.jalvolia.core.notifications.data.NotificationsViewModel";

  static NotificationsViewModel keepFieldType;
}
