/*
 * Gives an existing WeatherView its Translation: the provider saved by create is read once per
 * injectMembers call, and injectTranslation writes the value to the view's field.
 */
package io.jalvolia.core.ui_components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherView_MembersInjector implements MembersInjector<WeatherView> {
  private final Provider<Translation> translationProvider;

  private WeatherView_MembersInjector(Provider<Translation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public void injectMembers(WeatherView instance) {
    injectTranslation(instance, translationProvider.get());
  }

  public static MembersInjector<WeatherView> create(Provider<Translation> translationProvider) {
    return new WeatherView_MembersInjector(translationProvider);
  }

  // Can be called directly to set or replace the translation without a provider.
  public static void injectTranslation(WeatherView instance, Translation translation) {
    instance.translation = translation;
  }
}
