/*
 * Declares one method that a Dagger component can implement to fill a SettingsFragment's injected
 * fields.
 */
package io.jalvolia.core.main_menu.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
