/*
 * Fills the injectable fields of a NotificationsActivity after the object exists. create captures
 * eleven providers, and injectMembers pulls one value from each and writes it into the activity.
 * The first ten values go through BaseActivity_MembersInjector's static setters, for fields the
 * activity inherits. The last, the user-connections use case, is written directly by
 * injectGetUserConnections. The injector holds no state beyond the providers, so one instance can
 * serve many activities, and each call asks every provider again.
 */
package io.jalvolia.core.notifications;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseActivity_MembersInjector;
import io.jalvolia.core.connect_meter.domain.usecase.GetUserConnectionsUseCase;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  // The first ten providers feed inherited fields and are kept in the same order as the
  // constructor and create parameters.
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

  // The only provider for a field declared on NotificationsActivity itself;
  // injectGetUserConnections writes its value.
  private final Provider<GetUserConnectionsUseCase> getUserConnectionsProvider;

  // Private, so instances come only from create. It stores the providers without calling get, so
  // no dependency is resolved until injectMembers runs.
  private NotificationsActivity_MembersInjector(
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
      Provider<GetUserConnectionsUseCase> getUserConnectionsProvider) {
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
    this.getUserConnectionsProvider = getUserConnectionsProvider;
  }

  // Expects a non-null activity whose constructor has already run. Each provider's get is called
  // exactly once per invocation, so a provider that builds new objects gives each activity its
  // own.
  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Inherited fields are set first, in provider order. If any provider throws, every field after
    // it stays unset.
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
    // The one field owned by NotificationsActivity is set last, after all ten inherited fields.
    injectGetUserConnections(instance, getUserConnectionsProvider.get());
  }

  // Public entry point for building the injector; the providers pass straight to the private
  // constructor in the same order. The return type is the MembersInjector interface, so callers do
  // not depend on this class.
  public static MembersInjector<NotificationsActivity> create(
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
      Provider<GetUserConnectionsUseCase> getUserConnectionsProvider) {
    return new NotificationsActivity_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, prefsManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, getUserConnectionsProvider);
  }

  // Static and public, so other code can set this single field without building a full injector.
  // It assigns the field directly, which requires the field to be visible from this package.
  public static void injectGetUserConnections(NotificationsActivity instance,
      GetUserConnectionsUseCase getUserConnections) {
    instance.getUserConnections = getUserConnections;
  }
}
