/*
 * Fills the dependency fields of an already created HomeProfileLocationActivity. The eleven
 * providers are stored once by create(), and each injectMembers call asks every provider for a
 * value and hands it on. The first ten values go to fields of the base activity through
 * BaseActivity_MembersInjector's static methods. Only the last one, the
 * IsHomeProfileCompleteUseCase, is written to a field of HomeProfileLocationActivity itself, by
 * injectIsHomeProfileComplete. Whether a given value is fresh or shared across activities depends
 * on the providers, not on this class.
 */
package io.jalvolia.core.main_menu.home_profile_setup;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseActivity_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.home_profile.IsHomeProfileCompleteUseCase;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class HomeProfileLocationActivity_MembersInjector implements MembersInjector<HomeProfileLocationActivity> {
  /**
   * One provider per injected field, all final and fixed for the injector's life; they are
   * declared in the same order as the constructor and create() parameters.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<PreferenceManager> prefsManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<IsHomeProfileCompleteUseCase> isHomeProfileCompleteProvider;

  /**
   * Private, so instances come only from create(); every parameter has a distinct Provider type
   * argument, so passing them in the wrong order fails to compile rather than sending a value to
   * the wrong field.
   */
  private HomeProfileLocationActivity_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<PreferenceManager> prefsManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<IsHomeProfileCompleteUseCase> isHomeProfileCompleteProvider) {
    // Only stores the providers; no dependency is resolved until injectMembers runs.
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.getLocationUCProvider = getLocationUCProvider;
    this.refreshDataUCProvider = refreshDataUCProvider;
    this.getLocationIconFlagUseCaseProvider = getLocationIconFlagUseCaseProvider;
    this.billingAccountSpinnerManagerProvider = billingAccountSpinnerManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.notificationsRepoProvider = notificationsRepoProvider;
    this.translationProvider = translationProvider;
    this.appStructureRepositoryProvider = appStructureRepositoryProvider;
    this.isHomeProfileCompleteProvider = isHomeProfileCompleteProvider;
  }

  @Override
  public void injectMembers(HomeProfileLocationActivity instance) {
    // Base activity fields are filled first, in this fixed order, before the subclass's own field;
    // each provider is queried once per injectMembers call.
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    BaseActivity_MembersInjector.injectGetLocationUC(instance, getLocationUCProvider.get());
    BaseActivity_MembersInjector.injectRefreshDataUC(instance, refreshDataUCProvider.get());
    BaseActivity_MembersInjector.injectGetLocationIconFlagUseCase(instance, getLocationIconFlagUseCaseProvider.get());
    BaseActivity_MembersInjector.injectBillingAccountSpinnerManager(instance, billingAccountSpinnerManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    BaseActivity_MembersInjector.injectNotificationsRepo(instance, notificationsRepoProvider.get());
    BaseActivity_MembersInjector.injectTranslation(instance, translationProvider.get());
    BaseActivity_MembersInjector.injectAppStructureRepository(instance, appStructureRepositoryProvider.get());
    // The one field declared on HomeProfileLocationActivity itself, set after all base fields.
    injectIsHomeProfileComplete(instance, isHomeProfileCompleteProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, which hides the concrete class; callers pass
   * all eleven providers, one per field, in the order shown.
   */
  public static MembersInjector<HomeProfileLocationActivity> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider, Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<PreferenceManager> prefsManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<IsHomeProfileCompleteUseCase> isHomeProfileCompleteProvider) {
    return new HomeProfileLocationActivity_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, prefsManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, isHomeProfileCompleteProvider);
  }

  /**
   * Writes straight to the activity's isHomeProfileComplete field, so that field must be reachable
   * from this package and cannot be private; because the method is static, the field can be set
   * from a ready value without an injector instance.
   */
  public static void injectIsHomeProfileComplete(HomeProfileLocationActivity instance,
      IsHomeProfileCompleteUseCase isHomeProfileComplete) {
    instance.isHomeProfileComplete = isHomeProfileComplete;
  }
}
