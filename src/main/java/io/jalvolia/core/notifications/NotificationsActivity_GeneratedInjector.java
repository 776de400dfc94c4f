/*
 * Declares the single method a component uses to inject a NotificationsActivity;
 * Hilt_NotificationsActivity calls it.
 */
package io.jalvolia.core.notifications;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
