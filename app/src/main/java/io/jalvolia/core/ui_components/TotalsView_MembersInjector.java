/*
 * Injects a Translation into an existing TotalsView: create wraps the provider, and injectMembers
 * takes one Translation from it and stores it through injectTranslation, which writes the view's
 * field directly.
 */
package io.jalvolia.core.ui_components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TotalsView_MembersInjector implements MembersInjector<TotalsView> {
  private final Provider<Translation> translationProvider;

  private TotalsView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TotalsView instance) {
    // Runs after construction, so the view's constructor never sees this field set by injection.
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TotalsView> create(Provider<Translation> translationProvider) {
    return new TotalsView_MembersInjector(translationProvider);
  }

  public static void injectTranslation(TotalsView instance, Translation translation) {
    instance.translation = translation;
  }
}
