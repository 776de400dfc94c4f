/*
 * Fills the injected fields of a PersonalDetailActivity after the activity exists. The injector
 * keeps twelve providers. injectMembers asks each one for a value and assigns the first ten
 * through the static helpers of BaseActivity_MembersInjector. It then sets getSettingsItemsUseCase
 * and userDAO through this class's own static helpers. Providers are read only when injectMembers
 * runs, not when the injector is created, so each activity gets whatever the providers return at
 * injection time.
 */
package io.jalvolia.core.main_menu.ui.settings.personal_details;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.jalvolia.analytics.AnalyticsRepository;
import io.jalvolia.analytics.TrackEventUseCase;
import io.jalvolia.appstructure.domain.repository.AppStructureRepository;
import io.jalvolia.appstructure.domain.usecase.GetLocationIconFlagUseCase;
import io.jalvolia.appstructure.domain.usecase.GetSettingsItemsUseCase;
import io.jalvolia.core.base.BaseActivity_MembersInjector;
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase;
import io.jalvolia.core.database.PreferenceManager;
import io.jalvolia.core.database.user.UserDAO;
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase;
import io.jalvolia.core.manager.BillingAccountSpinnerManager;
import io.jalvolia.core.notifications.data.NotificationsRepository;
import io.jalvolia.eliqmodels.translation.Translation;

public final class PersonalDetailActivity_MembersInjector implements MembersInjector<PersonalDetailActivity> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventProvider;

  private final Provider<GetLocationUseCase> getLocationUCProvider;

  private final Provider<RefreshDataUseCase> refreshDataUCProvider;

  private final Provider<GetLocationIconFlagUseCase> getLocationIconFlagUseCaseProvider;

  private final Provider<BillingAccountSpinnerManager> billingAccountSpinnerManagerProvider;

  private final Provider<PreferenceManager> prefsManagerProvider;

  private final Provider<NotificationsRepository> notificationsRepoProvider;

  /**
   * This provider yields a Translation model object, not a repository like the neighbouring
   * providers.
   */
  private final Provider<Translation> translationProvider;

  private final Provider<AppStructureRepository> appStructureRepositoryProvider;

  private final Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider;

  private final Provider<UserDAO> userDAOProvider;

  /**
   * Private, so create is the only way to build the injector. It only stores the providers and
   * asks none of them for a value.
   */
  private PersonalDetailActivity_MembersInjector(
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
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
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
    this.getSettingsItemsUseCaseProvider = getSettingsItemsUseCaseProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public void injectMembers(PersonalDetailActivity instance) {
    // Every get() here runs during injection. A provider that builds new objects therefore gives
    // each injected activity its own instance, and a scoped one gives a shared instance.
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
    // These last two fields are set through this class's helpers rather than the base-class ones.
    // That puts them after all ten base-class assignments.
    injectGetSettingsItemsUseCase(instance, getSettingsItemsUseCaseProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PersonalDetailActivity> create(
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
      Provider<GetSettingsItemsUseCase> getSettingsItemsUseCaseProvider,
      Provider<UserDAO> userDAOProvider) {
    return new PersonalDetailActivity_MembersInjector(analyticsRepositoryProvider, trackEventProvider, getLocationUCProvider, refreshDataUCProvider, getLocationIconFlagUseCaseProvider, billingAccountSpinnerManagerProvider, prefsManagerProvider, notificationsRepoProvider, translationProvider, appStructureRepositoryProvider, getSettingsItemsUseCaseProvider, userDAOProvider);
  }

  /**
   * Static so other injectors can reuse it, just as this class reuses
   * BaseActivity_MembersInjector. This needs the field to be visible from this package.
   */
  public static void injectGetSettingsItemsUseCase(PersonalDetailActivity instance,
      GetSettingsItemsUseCase getSettingsItemsUseCase) {
    instance.getSettingsItemsUseCase = getSettingsItemsUseCase;
  }

  /**
   * A plain assignment with no check: whatever the provider returned, null included, is stored as
   * is.
   */
  public static void injectUserDAO(PersonalDetailActivity instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
