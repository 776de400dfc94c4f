/*
 * Exposes the boolean from WebViewPageFragment_Model_HiltModules.KeyModule.provide as a Dagger
 * Factory. create always returns the one shared instance held in InstanceHolder, which works
 * because the factory has no state. get and provide both delegate to the module method.
 */
package io.jalvolia.core.ui_components.web.ui;

import dagger.internal.Factory;

public final class WebViewPageFragment_Model_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewPageFragment_Model_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewPageFragment_Model_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class lets the JVM create INSTANCE lazily and thread-safely, on first access
   * through create.
   */
  private static final class InstanceHolder {
    static final WebViewPageFragment_Model_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewPageFragment_Model_HiltModules_KeyModule_ProvideFactory();
  }
}
