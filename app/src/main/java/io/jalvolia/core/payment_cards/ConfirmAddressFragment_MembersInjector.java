/*
 * Fills two fields of a ConfirmAddressFragment, translation and locationRepository, each from its
 * own provider. create pairs the two providers in one injector. injectMembers fetches a value from
 * each provider and writes it through the matching static setter, translation first.
 */
package io.jalvolia.core.payment_cards;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmAddressFragment_MembersInjector implements MembersInjector<ConfirmAddressFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private ConfirmAddressFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public void injectMembers(ConfirmAddressFragment instance) {
    injectTranslation(instance, translationProvider.get());
    // Runs after the translation write, so if this provider throws, the fragment is left with
    // translation set and locationRepository unchanged.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static MembersInjector<ConfirmAddressFragment> create(
      Provider<Translation> translationProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ConfirmAddressFragment_MembersInjector(translationProvider, locationRepositoryProvider);
  }

  public static void injectTranslation(ConfirmAddressFragment instance, Translation translation) {
    instance.translation = translation;
  }

  // Writes the field as given, so tests or callers can supply a repository without going through a
  // provider.
  public static void injectLocationRepository(ConfirmAddressFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
