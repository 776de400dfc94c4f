/*
 * Declares one method that takes a WebViewFragment2 and injects its members.
 */
package io.jalvolia.core.ui_components.web.ui;

public interface WebViewFragment2_GeneratedInjector {
  void injectWebViewFragment2(WebViewFragment2 webViewFragment2);
}
