/*
 * Declares one method that takes a WebViewPageFragment and injects its members.
 */
package io.jalvolia.core.ui_components.web.ui;

public interface WebViewPageFragment_GeneratedInjector {
  void injectWebViewPageFragment(WebViewPageFragment webViewPageFragment);
}
