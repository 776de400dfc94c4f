/*
 * Sets the translation field on a WebViewPageFragment from a single provider. injectMembers
 * fetches a fresh value each time it runs and hands it to the static injectTranslation setter.
 */
package io.jalvolia.core.ui_components.web.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class WebViewPageFragment_MembersInjector implements MembersInjector<WebViewPageFragment> {
  private final Provider<Translation> translationProvider;

  private WebViewPageFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(WebViewPageFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<WebViewPageFragment> create(
      Provider<Translation> translationProvider) {
    return new WebViewPageFragment_MembersInjector(translationProvider);
  }

  /**
   * Writes the field directly, so translation in WebViewPageFragment must not be private.
   */
  public static void injectTranslation(WebViewPageFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
