/*
 * Sets the translation field on a MeterHistoryItemView that already exists. injectMembers takes a
 * Translation from the stored provider and writes it through injectTranslation.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.history;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class MeterHistoryItemView_MembersInjector implements MembersInjector<MeterHistoryItemView> {
  private final Provider<Translation> translationProvider;

  private MeterHistoryItemView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  public static MembersInjector<MeterHistoryItemView> create(Provider<Translation> translationProvider) {
    return new MeterHistoryItemView_MembersInjector(translationProvider);
  }

  @Override
  public void injectMembers(MeterHistoryItemView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  /**
   * Direct field assignment, so translation must not be private, and whatever is passed, null
   * included, is stored.
   */
  public static void injectTranslation(MeterHistoryItemView instance, Translation translation) {
    instance.translation = translation;
  }
}
