/*
 * Fills three fields of a TopUpAddressFragment that already exists: translation, location
 * repository and analytics repository. create stores one provider for each. injectMembers reads
 * each provider once per call and routes each value through its own static setter, which writes
 * the field directly.
 */
package io.jalvolia.core.top_up;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class TopUpAddressFragment_MembersInjector implements MembersInjector<TopUpAddressFragment> {
  private final Provider<Translation> translationProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TopUpAddressFragment_MembersInjector(Provider<Translation> translationProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public void injectMembers(TopUpAddressFragment instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields before it stay
    // assigned and the ones after it keep their prior values.
    injectTranslation(instance, translationProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static MembersInjector<TopUpAddressFragment> create(
      Provider<Translation> translationProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TopUpAddressFragment_MembersInjector(translationProvider, locationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Callable on its own with a ready value, and it touches no other field.
   */
  public static void injectTranslation(TopUpAddressFragment instance, Translation translation) {
    instance.translation = translation;
  }

  /**
   * Needs locationRepository to be non-private on the fragment, because it is assigned here from
   * the same package.
   */
  public static void injectLocationRepository(TopUpAddressFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  /**
   * Assigned last in injectMembers, so fragment code that runs after injection sees all three
   * fields set.
   */
  public static void injectAnalyticsRepository(TopUpAddressFragment instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
