/*
 * Fills the injectable members of an already built CreateBudgetActivity from eleven Providers
 * captured at construction. A caller gets the injector through create and then calls
 * injectMembers; until then the activity's injected fields hold nothing. Ten values go through the
 * static setters of BaseActivity_MembersInjector, the shared path for those members, while the
 * LocationRepository is written by this class's own setter into a field of CreateBudgetActivity.
 * Each provider is asked once per injectMembers call.
 */
package io.jalvolia.core.main_menu.budget.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.core.base.BaseActivity_MembersInjector;
import io.jalvolia.core.consumption.domain.repository.LocationRepository;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class CreateBudgetActivity_MembersInjector implements MembersInjector<CreateBudgetActivity> {
  /**
   * Providers are stored instead of resolved values, so every injection asks again and may get a
   * new or a shared object depending on how each is bound.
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

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Private, so instances come only from create; it just stores the providers and calls none of
   * them, so no dependency is resolved before injectMembers runs.
   */
  private CreateBudgetActivity_MembersInjector(Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<TrackEventUseCase> trackEventProvider,
      Provider<GetLocationUseCase> getLocationUCProvider,
      Provider<RefreshDataUseCase> refreshDataUCProvider,
      Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider,
      Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider,
      Provider<PreferenceManager> prefsManagerProvider,
      Provider<NotificationsRepository> notificationsRepoProvider,
      Provider<Translation> translationProvider,
      Provider<AppStructureRepository> appStructureRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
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
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<CreateBudgetActivity> create(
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
      Provider<LocationRepository> locationRepositoryProvider) {
    return new CreateBudgetActivity_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, prefsManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateBudgetActivity instance) {
    // Each get() runs just before its setter, in this fixed order, so if a provider throws, the
    // members set so far stay set and the later ones stay empty.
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
    // Handled apart from the shared setters because the LocationRepository field is declared on
    // CreateBudgetActivity, which the shared setters do not cover.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building the whole injector; it
   * stores whatever it receives, null included.
   */
  public static void injectLocationRepository(CreateBudgetActivity instance,
      LocationRepository locationRepository) {
    // Works only while locationRepository is visible to other classes in this package, since the
    // assignment is made from outside the activity.
    instance.locationRepository = locationRepository;
  }
}
