/*
 * Fills the translation field of an existing HomeCardBalance with a Translation taken from the
 * held provider. create builds the injector, and injectMembers does the assignment through
 * injectTranslation.
 */
package io.jalvolia.core.main_menu.ui.home.cards.balance;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class HomeCardBalance_MembersInjector implements MembersInjector<HomeCardBalance> {
  private final Provider<Translation> translationProvider;

  private HomeCardBalance_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  public static MembersInjector<HomeCardBalance> create(Provider<Translation> translationProvider) {
    return new HomeCardBalance_MembersInjector(translationProvider);
  }

  @Override
  public void injectMembers(HomeCardBalance instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static void injectTranslation(HomeCardBalance instance, Translation translation) {
    // The field is written directly from another class, so it cannot be private in
    // HomeCardBalance.
    instance.translation = translation;
  }
}
