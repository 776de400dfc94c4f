/*
 * Fills the translation field of a TopUpBarcodeFragment that already exists. Each injectMembers
 * call takes one Translation from the stored provider and assigns it through the static
 * injectTranslation.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpBarcodeFragment_MembersInjector implements MembersInjector<TopUpBarcodeFragment> {
  private final Provider<Translation> translationProvider;

  private TopUpBarcodeFragment_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(TopUpBarcodeFragment instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<TopUpBarcodeFragment> create(
      Provider<Translation> translationProvider) {
    return new TopUpBarcodeFragment_MembersInjector(translationProvider);
  }

  /**
   * The field is assigned from this package, so it must not be private on TopUpBarcodeFragment.
   */
  public static void injectTranslation(TopUpBarcodeFragment instance, Translation translation) {
    instance.translation = translation;
  }
}
